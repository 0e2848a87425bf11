/*
 * Connects ExpresswayReportActivity to its layout. It looks up the title text and the
 * pull-to-refresh list as required views, casts them into the activity's fields, and sends clicks
 * on title_back_img to goBack. unbind clears only the two fields; the click listener stays
 * attached to the back view.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class ExpresswayReportActivity$$ViewBinder<T extends ExpresswayReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.<TextView>castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.<PullToRefreshListView>castView(view, R.id.plistview, "field 'plistview'");
        view = finder.findRequiredView(source, R.id.title_back_img, "method 'goBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap calls goBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title_text = null;
        target.plistview = null;
    }
}
