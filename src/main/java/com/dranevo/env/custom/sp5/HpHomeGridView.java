/*
 * A home-page block that inflates the menu layout into itself and hands the HomePageBase items to
 * its HomeGridView. Unlike the other blocks, it passes no title.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeGridView;

public class HpHomeGridView extends RelativeLayout {

    View root = null;
    HomeGridView item_gv;

    public HpHomeGridView(Context context, HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached to this view, the returned root is this view itself, and
        // the grid is found among its children.
        root = inflater.inflate(R.layout.hp_homemenu, this, true);
        item_gv = (HomeGridView) root.findViewById(R.id.item_gv);
        item_gv.init(hpb.items);
    }
}
