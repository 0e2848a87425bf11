/*
 * Builds the home-page recommendation section by inflating its layout into this view and passing
 * the section's items and title to the HomeRecommend it contains.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeRecommend;

public class HpRecommend extends RelativeLayout {
	
	View root=null;  
	HomeRecommend recommend;
	
	public HpRecommend(Context context,HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 root=inflater.inflate(R.layout.hp_recommend, this, true);  
		 recommend= (HomeRecommend) root.findViewById(R.id.recommend);
		 // A null hpb, or a layout lacking the recommend id, makes this call throw.
		 recommend.init(hpb.items,hpb.title);
	}

}
