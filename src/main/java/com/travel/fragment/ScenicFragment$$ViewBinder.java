/*
 * Lets ButterKnife attach ScenicFragment's refresh layout, recycler list and empty-data text. bind
 * looks up each id in source, failing with the field name if it is absent, and casts the view to
 * the field's type. unbind nulls all three fields so the fragment no longer holds the hierarchy.
 */
package com.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class ScenicFragment$$ViewBinder<T extends ScenicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
