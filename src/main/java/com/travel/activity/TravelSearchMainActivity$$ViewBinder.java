/*
 * Binds the eleven widgets of the search screen into the activity's fields and clears them again
 * on unbind.
 */
package com.travel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelSearchMainActivity$$ViewBinder<T extends com.travel.activity.TravelSearchMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source, and ButterKnife's findRequiredView fails when the id
   * is missing, so the layout must contain every id here. castView then casts the found view to
   * the declared type of the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_iv, "field 'close_iv'");
    target.close_iv = finder.castView(view, R.id.close_iv, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.clean_iv, "field 'clean_iv'");
    target.clean_iv = finder.castView(view, R.id.clean_iv, "field 'clean_iv'");
    view = finder.findRequiredView(source, R.id.seach_tv, "field 'seach_tv'");
    target.seach_tv = finder.castView(view, R.id.seach_tv, "field 'seach_tv'");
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
   * Nulls the same eleven fields that bind fills, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.close_iv = null;
    target.search_et = null;
    target.clean_iv = null;
    target.seach_tv = null;
    target.rl_nav = null;
    target.mHsv = null;
    target.rg_nav_content = null;
    target.iv_nav_indicator = null;
    target.iv_nav_left = null;
    target.iv_nav_right = null;
    target.mViewpager = null;
  }
}
