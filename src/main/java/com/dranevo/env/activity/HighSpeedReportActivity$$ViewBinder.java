/*
 * Butter Knife view binder for HighSpeedReportActivity. bind looks up each of ten view ids in
 * source and assigns it to the activity field of the same name, and unbind sets the same ten
 * fields to null.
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

// Generated code from Butter Knife. Do not modify!
public class HighSpeedReportActivity$$ViewBinder<T extends HighSpeedReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and castView fails when the view
   * does not match the field's type. The quoted field text only labels those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field right after it is
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_iv, "field 'title_right_iv'");
    target.title_right_iv = finder.castView(view, R.id.title_right_iv, "field 'title_right_iv'");
    view = finder.findRequiredView(source, R.id.rl_nav, "field 'rl_nav'");
    target.rl_nav = finder.castView(view, R.id.rl_nav, "field 'rl_nav'");
    view = finder.findRequiredView(source, R.id.mHsv, "field 'mHsv'");
    target.mHsv = finder.castView(view, R.id.mHsv, "field 'mHsv'");
    view = finder.findRequiredView(source, R.id.rg_nav_content, "field 'rg_nav_content'");
    target.rg_nav_content = finder.castView(view, R.id.rg_nav_content, "field 'rg_nav_content'");
    view = finder.findRequiredView(source, R.id.iv_nav_indicator, "field 'iv_nav_indicator'");
    target.iv_nav_indicator = finder.castView(view, R.id.iv_nav_indicator, "field 'iv_nav_indicator'");
    view = finder.findRequiredView(source, R.id.iv_nav_left, "field 'iv_nav_left'");
    target.iv_nav_left = finder.castView(view, R.id.iv_nav_left, "field 'iv_nav_left'");
    view = finder.findRequiredView(source, R.id.iv_nav_right, "field 'iv_nav_right'");
    target.iv_nav_right = finder.castView(view, R.id.iv_nav_right, "field 'iv_nav_right'");
    view = finder.findRequiredView(source, R.id.mViewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.mViewpager, "field 'mViewpager'");
  }

  /**
   * Nulling the fields drops the activity's hold on its views, so every field assigned in bind is
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_right_iv = null;
    target.rl_nav = null;
    target.mHsv = null;
    target.rg_nav_content = null;
    target.iv_nav_indicator = null;
    target.iv_nav_left = null;
    target.iv_nav_right = null;
    target.mViewpager = null;
  }
}
