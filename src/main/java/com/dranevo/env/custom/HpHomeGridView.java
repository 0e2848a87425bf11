/*
 * Builds the home-page menu section by inflating its layout into this view and giving the
 * HomeGridView inside it the section's items; the title is not used.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeGridView;

public class HpHomeGridView extends RelativeLayout {
	
	View root=null;  
	HomeGridView  item_gv;
	
	public HpHomeGridView(Context context,HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 // Because the layout is attached to this view, inflate returns this view itself.
		 root=inflater.inflate(R.layout.hp_homemenu, this, true);  
		 item_gv= (HomeGridView) root.findViewById(R.id.item_gv);
		 item_gv.init(hpb.items);
	}

}
