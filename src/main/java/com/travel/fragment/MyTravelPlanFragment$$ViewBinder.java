/*
 * Binds MyTravelPlanFragment's pull-to-refresh list and empty-state text by id from source. Each
 * view is required and is cast to its field's type. unbind sets both fields back to null so the
 * fragment releases the views.
 */
package com.travel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class MyTravelPlanFragment$$ViewBinder<T extends MyTravelPlanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
        view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
        target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    }

    @Override
    public void unbind(T target) {
        target.plistview = null;
        target.noDataTv = null;
    }
}
