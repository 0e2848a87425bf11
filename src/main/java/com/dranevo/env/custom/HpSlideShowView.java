/*
 * Builds the home-page carousel section: the constructor inflates its layout into this view and
 * starts the SlideShowView inside it with the section's items and carousel interval.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;

public class HpSlideShowView extends RelativeLayout {
	
	View root=null;  
	SlideShowView  home_slideshow;
	
	public HpSlideShowView(Context context,HomePageBase hpb) {
		super(context);
		 LayoutInflater inflater = (LayoutInflater) context
				 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 root=inflater.inflate(R.layout.hp_slideshowview, this, true);  
		 home_slideshow = (SlideShowView) root.findViewById(R.id.home_slideshow);
		 // The section title is not passed on; only the items and the interval reach the carousel.
		 home_slideshow.initData(hpb.items,hpb.carouselInterval);
	}

}
