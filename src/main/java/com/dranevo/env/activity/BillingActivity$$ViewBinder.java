/*
 * Binds the views of BillingActivity's layout to its fields and clears them again. bind looks up
 * each of the fifteen view ids in the source, casts the result to the field's type and stores it
 * on the target. unbind sets the same fifteen fields back to null. Calling unbind before bind only
 * writes nulls over fields that are already empty.
 */
package com.dranevo.env.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.view.SyncHorizontalScrollView;

public class BillingActivity$$ViewBinder<T extends com.dranevo.env.activity.BillingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from the source, then
   * castView checks its type. In ButterKnife both steps fail with an exception that names the
   * quoted field when the id is absent or the type does not match, so a layout change that drops
   * any of these ids stops binding at that point.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup. It is only valid until the cast on the next
    // line stores it in a field.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.pre_iv, "field 'pre_iv'");
    target.pre_iv = (ImageView) finder.castView(view, R.id.pre_iv, "field 'pre_iv'");
    view = finder.findRequiredView(source, R.id.next_iv, "field 'next_iv'");
    target.next_iv = (ImageView) finder.castView(view, R.id.next_iv, "field 'next_iv'");
    view = finder.findRequiredView(source, R.id.calendar_tv, "field 'calendar_tv'");
    target.calendar_tv = (TextView) finder.castView(view, R.id.calendar_tv, "field 'calendar_tv'");
    view = finder.findRequiredView(source, R.id.rechargeMoney_tv, "field 'rechargeMoney_tv'");
    target.rechargeMoney_tv = (TextView) finder.castView(view, R.id.rechargeMoney_tv, "field 'rechargeMoney_tv'");
    view = finder.findRequiredView(source, R.id.consumeMoney_tv, "field 'consumeMoney_tv'");
    target.consumeMoney_tv = (TextView) finder.castView(view, R.id.consumeMoney_tv, "field 'consumeMoney_tv'");
    view = finder.findRequiredView(source, R.id.unread_tv, "field 'unread_tv'");
    target.unread_tv = (TextView) finder.castView(view, R.id.unread_tv, "field 'unread_tv'");
    view = finder.findRequiredView(source, R.id.rl_nav, "field 'rl_nav'");
    target.rl_nav = (RelativeLayout) finder.castView(view, R.id.rl_nav, "field 'rl_nav'");
    // The cast here is to the app's own scroll view type, so the mHsv id in the layout must use
    // that class and not a plain HorizontalScrollView.
    view = finder.findRequiredView(source, R.id.mHsv, "field 'mHsv'");
    target.mHsv = (SyncHorizontalScrollView) finder.castView(view, R.id.mHsv, "field 'mHsv'");
    view = finder.findRequiredView(source, R.id.rg_nav_content, "field 'rg_nav_content'");
    target.rg_nav_content = (RadioGroup) finder.castView(view, R.id.rg_nav_content, "field 'rg_nav_content'");
    view = finder.findRequiredView(source, R.id.iv_nav_indicator, "field 'iv_nav_indicator'");
    target.iv_nav_indicator = (ImageView) finder.castView(view, R.id.iv_nav_indicator, "field 'iv_nav_indicator'");
    view = finder.findRequiredView(source, R.id.iv_nav_left, "field 'iv_nav_left'");
    target.iv_nav_left = (ImageView) finder.castView(view, R.id.iv_nav_left, "field 'iv_nav_left'");
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'iv_nav_right'");
    target.iv_nav_right = (ImageView) finder.castView(view, R.id.iv_nav_right, "field 'iv_nav_right'");
    view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) finder.castView(view, R.id.mViewpager, "field 'mViewpager'");
  }

  /**
   * Clears the fields in the same order that bind filled them, so the target no longer holds the
   * layout's views after it is released.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.pre_iv = null;
    target.next_iv = null;
    target.calendar_tv = null;
    target.rechargeMoney_tv = null;
    target.consumeMoney_tv = null;
    target.unread_tv = null;
    target.rl_nav = null;
    target.mHsv = null;
    target.rg_nav_content = null;
    target.iv_nav_indicator = null;
    target.iv_nav_left = null;
    target.iv_nav_right = null;
    target.mViewpager = null;
  }
}
