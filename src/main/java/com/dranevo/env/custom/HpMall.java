/*
 * Builds the home-page mall section: it inflates its layout into itself and initialises the
 * HomeMall inside it with the section's items and title.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeMall;

public class HpMall extends RelativeLayout {
	
	View root=null;  
	HomeMall mall;
	
	public HpMall(Context context,HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 root=inflater.inflate(R.layout.hp_mall, this, true);  
		 // The cast assumes the view with id mall is a HomeMall.
		 mall= (HomeMall) root.findViewById(R.id.mall);
		 mall.init(hpb.items,hpb.title);
	}

}
