/*
 * A home-page block that inflates the slideshow layout into itself and starts the SlideShowView
 * with the HomePageBase items and carousel interval.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.SlideShowView;

public class HpSlideShowView extends RelativeLayout {

    View root = null;
    SlideShowView home_slideshow;

    public HpSlideShowView(Context context, HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.hp_slideshowview, this, true);
        home_slideshow = (SlideShowView) root.findViewById(R.id.home_slideshow);
        // The interval comes from hpb along with the items. hpb is used unchecked here, so callers
        // must pass one.
        home_slideshow.initData(hpb.items, hpb.carouselInterval);
    }

}
