/*
 * Connects MyLightTravelsFragment's three view fields to views in an inflated hierarchy for
 * ButterKnife. bind looks up each id in source and casts the view to the field's type. unbind
 * clears the same fields so the fragment stops referencing those views.
 */
package com.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class MyLightTravelsFragment$$ViewBinder<T extends MyLightTravelsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports an error naming the field when the id is absent from source, so
        // a layout lacking any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
        target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
        view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
        target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
        view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tv_data_empty'");
        target.tv_data_empty = finder.castView(view, R.id.tv_data_empty, "field 'tv_data_empty'");
    }

    @Override
    public void unbind(T target) {
        target.m_swiperelayout = null;
        target.m_listview = null;
        target.tv_data_empty = null;
    }
}
