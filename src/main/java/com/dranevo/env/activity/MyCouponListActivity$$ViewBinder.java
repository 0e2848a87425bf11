/*
 * Binds the coupon list screen's widgets to the matching fields of a MyCouponListActivity. bind
 * looks up each required view by resource id in the given source and assigns it to its field.
 * Where the field's type is narrower than View, the view is cast on the way in. unbind sets the
 * same thirteen fields back to null. The quoted field text in each call only names the field in
 * the failure message when a lookup or cast fails. bind must run after the layout is set.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class MyCouponListActivity$$ViewBinder<T extends MyCouponListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails instead of returning null when its id is absent, so a layout
   * missing any of these ids stops binding at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.yhq_code_et, "field 'yhq_code_et'");
    target.yhq_code_et = finder.castView(view, R.id.yhq_code_et, "field 'yhq_code_et'");
    view = finder.findRequiredView(source, R.id.dh_tv, "field 'dh_tv'");
    target.dh_tv = finder.castView(view, R.id.dh_tv, "field 'dh_tv'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // The tab underline fields are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.tab_v1, "field 'tab_v1'");
    target.tab_v1 = view;
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab_v2, "field 'tab_v2'");
    target.tab_v2 = view;
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tab_v3, "field 'tab_v3'");
    target.tab_v3 = view;
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.ndata_tv, "field 'ndata_tv'");
    target.ndata_tv = finder.castView(view, R.id.ndata_tv, "field 'ndata_tv'");
  }

  /**
   * Nulls every field that bind filled, so the activity no longer holds its views; the fields
   * can't be used again until bind runs again.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.title_left_tv = null;
    target.yhq_code_et = null;
    target.dh_tv = null;
    target.tab1 = null;
    target.tab_v1 = null;
    target.tab2 = null;
    target.tab_v2 = null;
    target.tab3 = null;
    target.tab_v3 = null;
    target.plistview = null;
    target.ndata_tv = null;
  }
}
