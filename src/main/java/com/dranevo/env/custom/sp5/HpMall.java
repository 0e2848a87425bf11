/*
 * A home-page block that inflates the mall layout into itself and passes the HomePageBase items
 * and title to its HomeMall.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeMall;

public class HpMall extends RelativeLayout {

    View root = null;
    HomeMall mall;

    public HpMall(Context context, HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.hp_mall, this, true);
        mall = (HomeMall) root.findViewById(R.id.mall);
        // hpb and its fields are used unchecked, so a null hpb throws here.
        mall.init(hpb.items, hpb.title);
    }
}
