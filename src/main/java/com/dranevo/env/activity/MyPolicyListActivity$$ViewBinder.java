/*
 * Connects the activity's annotated fields to views in its layout. bind looks up each required id
 * in the source, casts the view and stores it on the target. unbind sets the same five fields back
 * to null so the views can be released.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class MyPolicyListActivity$$ViewBinder<T extends com.dranevo.env.activity.MyPolicyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup. The quoted text names the field in the error
    // ButterKnife raises when a required view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.nodata_rl, "field 'nodata_rl'");
    target.nodata_rl = finder.castView(view, R.id.nodata_rl, "field 'nodata_rl'");
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.plistview = null;
    target.nodata = null;
    target.nodata_rl = null;
  }
}
