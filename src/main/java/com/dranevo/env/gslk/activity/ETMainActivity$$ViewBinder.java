/*
 * Puts the traffic list screen's views into the activity's fields and clears them again. bind
 * finds each view by resource id in the given source, casts it to the field's type and stores it.
 * unbind sets the same six fields back to null, so it is only meaningful after bind.
 */
package com.dranevo.env.gslk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class ETMainActivity$$ViewBinder<T extends ETMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails the same way when the view has another type.
    View view = (View) finder.findRequiredView(source, R.id.title_text, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.title_text, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The field title_right_img is filled from the view with id title_left_img, the same pairing
    // as the @Bind annotation in the activity.
    view = (View) finder.findRequiredView(source, R.id.title_left_img, "field 'title_right_img'");
    target.title_right_img = (ImageView) finder.castView(view, R.id.title_left_img, "field 'title_right_img'");
    view = (View) finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = (TextView) finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = (View) finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = (PullToRefreshListView) finder.castView(view, R.id.plistview, "field 'plistview'");
    view = (View) finder.findRequiredView(source, R.id.go_map_iv, "field 'go_map_iv'");
    target.go_map_iv = (ImageView) finder.castView(view, R.id.go_map_iv, "field 'go_map_iv'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.title_back_img = null;
    target.title_right_img = null;
    target.search_tv = null;
    target.plistview = null;
    target.go_map_iv = null;
  }
}
