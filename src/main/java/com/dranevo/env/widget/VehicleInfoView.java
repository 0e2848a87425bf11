/*
 * Compound LinearLayout that inflates view_vehicle_info into itself and then has ButterKnife fill
 * its three annotated fields through the generated binder.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * 车辆信息
 */
public class VehicleInfoView
        extends LinearLayout {

    @Bind(R.id.cph_tv)
    TextView cph_tv;

    @Bind(R.id.ghcl_iv)
    ImageView ghcl_iv;

    @Bind(R.id.xccx_iv)
    ImageView xccx_iv;

    public VehicleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before bind, because bind looks the fields up by id among the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_info, this);
        ButterKnife.bind(this);
    }

}
