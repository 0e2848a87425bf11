/*
 * Copies views from an inflated layout into the matching fields of a ReturnRecordActivity, and
 * clears them again. bind looks up each view ID through the Finder on the given source and casts
 * it to the field's declared type. unbind sets the same twelve fields back to null. The activity
 * triggers bind through ButterKnife.bind in onCreate, after its content view is set.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

// Generated code from Butter Knife. Do not modify!
public class ReturnRecordActivity$$ViewBinder<T extends com.dranevo.env.activity.ReturnRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its ID is absent from source, so a layout missing any of
   * these IDs stops binding at that view. The quoted field description serves only to name the
   * field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.fxje_tv, "field 'fxje_tv'");
    target.fxje_tv = finder.castView(view, R.id.fxje_tv, "field 'fxje_tv'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // tab_v1 and tab_v2 are declared as plain View, so the found view is assigned directly without
    // a castView step.
    view = finder.findRequiredView(source, R.id.tab_v1, "field 'tab_v1'");
    target.tab_v1 = view;
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab_v2, "field 'tab_v2'");
    target.tab_v2 = view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ndata_tv, "field 'ndata_tv'");
    target.ndata_tv = finder.castView(view, R.id.ndata_tv, "field 'ndata_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Nulling every bound field drops the target's references to the views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.pullToRefreshLayout = null;
    target.scrollview = null;
    target.fxje_tv = null;
    target.tab1 = null;
    target.tab_v1 = null;
    target.tab2 = null;
    target.tab_v2 = null;
    target.listview = null;
    target.ndata_tv = null;
    target.submit_tv = null;
  }
}
