/*
 * A home-page block that inflates the recommend layout into itself and passes the HomePageBase
 * items and title to its HomeRecommend.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeRecommend;

public class HpRecommend extends RelativeLayout {

    View root = null;
    HomeRecommend recommend;

    public HpRecommend(Context context, HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.hp_recommend, this, true);
        // The inflated layout is attached to this view, so root is this view and the lookup
        // searches its new children.
        recommend = (HomeRecommend) root.findViewById(R.id.recommend);
        recommend.init(hpb.items, hpb.title);
    }
}
