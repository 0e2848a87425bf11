/*
 * Binds the eight views of OBUActivationListActivity's layout into the target's package-visible
 * fields, and clears them again. bind looks up each id under source, casts the view to the field's
 * declared type and assigns it. unbind nulls the same fields so the activity no longer holds those
 * views.
 */
package com.dranevo.env.obuactivation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class OBUActivationListActivity$$ViewBinder<T extends OBUActivationListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is a description that findRequiredView uses in its error when the
        // id is absent from source; castView then converts the view to the field's type, here
        // ImageView.
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_right_iv, "field 'title_right_iv'");
        target.title_right_iv = finder.castView(view, R.id.title_right_iv, "field 'title_right_iv'");
        view = finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
        target.tip_tv = finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
        view = finder.findRequiredView(source, R.id.listview_rl, "field 'listview_rl'");
        target.listview_rl = finder.castView(view, R.id.listview_rl, "field 'listview_rl'");
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
        view = finder.findRequiredView(source, R.id.ljjh_ly, "field 'ljjh_ly'");
        target.ljjh_ly = finder.castView(view, R.id.ljjh_ly, "field 'ljjh_ly'");
        view = finder.findRequiredView(source, R.id.ljjh_tv, "field 'ljjh_tv'");
        target.ljjh_tv = finder.castView(view, R.id.ljjh_tv, "field 'ljjh_tv'");
    }

    /**
     * Must clear exactly the fields that bind sets; a field added to bind but not here would keep
     * its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.title_right_iv = null;
        target.tip_tv = null;
        target.listview_rl = null;
        target.plistview = null;
        target.ljjh_ly = null;
        target.ljjh_tv = null;
    }
}
