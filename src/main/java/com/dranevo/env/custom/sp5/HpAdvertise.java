/*
 * A home-page block that inflates the advertise layout into itself and passes the HomePageBase
 * items and title to the HomeAdvertise inside it.
 */
package com.dranevo.env.custom.sp5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.homepage.HomeAdvertise;

public class HpAdvertise extends RelativeLayout {

    View root = null;
    HomeAdvertise advertise;

    public HpAdvertise(Context context, HomePageBase hpb) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so root.findViewById searches the
        // children just attached.
        root = inflater.inflate(R.layout.hp_advertise, this, true);
        advertise = (HomeAdvertise) root.findViewById(R.id.advertise);
        // hpb is read without a null check, so callers must pass one.
        advertise.init(hpb.items, hpb.title);
    }
}
