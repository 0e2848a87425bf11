/*
 * Inflates the separator layout shown between home page modules into this view.
 */
package com.travel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.ralravel.model.protobuf.composite.nano.PagePart;

/**
 * 首页每个模块之间的分割线
 */
public class TravelHomeSeparator extends RelativeLayout {
    View root = null;

    public TravelHomeSeparator(Context context, PagePart pagePart) {
        super(context);
        LayoutInflater factory = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater adds the layout as a child and returns this view
        // itself as root.
        root = factory.inflate(R.layout.travel_view_home_separator, this, true);
    }
}
