/*
 * Looks up each view in the source by resource id and stores it in the matching package-visible
 * field of ETCApplyListActivity, then clears the same five fields on unbind.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class ETCApplyListActivity$$ViewBinder<T extends ETCApplyListActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // one of these views must exist in the layout set before binding.
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
        view = finder.findRequiredView(source, R.id.ljbl_ly, "field 'ljbl_ly'");
        target.ljbl_ly = finder.castView(view, R.id.ljbl_ly, "field 'ljbl_ly'");
        view = finder.findRequiredView(source, R.id.ljbl_tv, "field 'ljbl_tv'");
        target.ljbl_tv = finder.castView(view, R.id.ljbl_tv, "field 'ljbl_tv'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields drops the view references so the activity no longer holds them after
        // unbinding.
        target.title_back_img = null;
        target.title_text = null;
        target.plistview = null;
        target.ljbl_ly = null;
        target.ljbl_tv = null;
    }
}
