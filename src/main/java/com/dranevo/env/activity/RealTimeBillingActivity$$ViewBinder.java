/*
 * Connects the views of RealTimeBillingActivity's layout to its fields and disconnects them again.
 * bind looks up each view by resource id in the source through the finder, casts it to the field's
 * type and assigns it to the target. The quoted field name only labels the error raised when a
 * view is missing or has the wrong type. unbind sets the same eleven fields back to null, so it
 * follows bind, and code that reads these fields after unbind sees null.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class RealTimeBillingActivity$$ViewBinder<T extends RealTimeBillingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife throws if an id is absent from source, so the layout set
   * before binding must contain all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.zl_ly, "field 'zl_ly'");
    target.zl_ly = finder.castView(view, R.id.zl_ly, "field 'zl_ly'");
    view = finder.findRequiredView(source, R.id.pre_iv, "field 'pre_iv'");
    target.pre_iv = finder.castView(view, R.id.pre_iv, "field 'pre_iv'");
    view = finder.findRequiredView(source, R.id.next_iv, "field 'next_iv'");
    target.next_iv = finder.castView(view, R.id.next_iv, "field 'next_iv'");
    view = finder.findRequiredView(source, R.id.calendar_tv, "field 'calendar_tv'");
    target.calendar_tv = finder.castView(view, R.id.calendar_tv, "field 'calendar_tv'");
    view = finder.findRequiredView(source, R.id.rechargeMoney_tv, "field 'rechargeMoney_tv'");
    target.rechargeMoney_tv = finder.castView(view, R.id.rechargeMoney_tv, "field 'rechargeMoney_tv'");
    view = finder.findRequiredView(source, R.id.consumeMoney_tv, "field 'consumeMoney_tv'");
    target.consumeMoney_tv = finder.castView(view, R.id.consumeMoney_tv, "field 'consumeMoney_tv'");
    view = finder.findRequiredView(source, R.id.rechargeCnt_tv, "field 'rechargeCnt_tv'");
    target.rechargeCnt_tv = finder.castView(view, R.id.rechargeCnt_tv, "field 'rechargeCnt_tv'");
    view = finder.findRequiredView(source, R.id.consumeCnt_tv, "field 'consumeCnt_tv'");
    target.consumeCnt_tv = finder.castView(view, R.id.consumeCnt_tv, "field 'consumeCnt_tv'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  /**
   * Clears exactly the fields that bind filled, so a later bind can assign them again.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.zl_ly = null;
    target.pre_iv = null;
    target.next_iv = null;
    target.calendar_tv = null;
    target.rechargeMoney_tv = null;
    target.consumeMoney_tv = null;
    target.rechargeCnt_tv = null;
    target.consumeCnt_tv = null;
    target.plistview = null;
  }
}
