/*
 * LinearLayout whose content comes from the activity_list_empty_menu layout, inflated in the
 * constructor.
 */
package com.travel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dranevo.env.R;
import com.ralravel.model.protobuf.composite.nano.TripNotes;

import java.util.List;

public class ListEmyptyMenu extends LinearLayout {
    private Context context;

    public ListEmyptyMenu(Context context, String nextPage, List<TripNotes> tripNotes, boolean allowSlide) {
        super(context);
        this.context = context;
        // Passing this as the parent attaches the inflated views directly into this layout.
        LayoutInflater.from(context).inflate(R.layout.activity_list_empty_menu, this);
    }
}
