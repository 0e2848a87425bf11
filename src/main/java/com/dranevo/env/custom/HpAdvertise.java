/*
 * Builds one home-page advertisement section: the constructor inflates its layout into this view
 * and hands the section's items and title to the HomeAdvertise inside it.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeAdvertise;

public class HpAdvertise extends RelativeLayout {
	
	View root=null;  
	HomeAdvertise advertise;
	
	public HpAdvertise(Context context,HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 root=inflater.inflate(R.layout.hp_advertise, this, true);  
		 advertise= (HomeAdvertise) root.findViewById(R.id.advertise);
		// hpb is used without a null check, so a null section throws here.
		advertise.init(hpb.items,hpb.title);
	}

}
