/*
 * A RelativeLayout that inflates its own layout into itself and lets ButterKnife fill the six
 * TextView fields from the inflated children.
 */
package com.dranevo.env.custom.infochange;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InfoChangeHas extends RelativeLayout {
    Context context;
    @Bind(R.id.has_time)
    TextView has_time;
    @Bind(R.id.has_name)
    TextView has_name;
    @Bind(R.id.has_phone)
    TextView has_phone;
    @Bind(R.id.has_idCard)
    TextView has_idCard;
    @Bind(R.id.has_address)
    TextView has_address;
    @Bind(R.id.re_edit)
    TextView re_edit;

    /**
     * Inflation has to come before ButterKnife.bind, because binding searches this view's children
     * for the annotated ids. Swapping the two calls would find nothing to bind.
     */
    public InfoChangeHas(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_info_change_has, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    public void setData() {

    }
}
