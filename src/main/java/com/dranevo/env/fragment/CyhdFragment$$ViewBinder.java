/*
 * Binds the views of a CyhdFragment layout to that fragment's fields and later releases them. bind
 * looks up each of eleven view ids in the source through the ButterKnife Finder, casts each view
 * to the type of its field and stores it on the target. unbind sets the same eleven fields back to
 * null. bind must run before any of these fields are read, and after unbind every one of them is
 * null again.
 */
package com.dranevo.env.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.view.SyncHorizontalScrollView;

public class CyhdFragment$$ViewBinder<T extends CyhdFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, which ButterKnife puts in the exception it
   * raises when a required id is missing from the source or the view has the wrong type, so one
   * absent view stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is written to its field straight after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.add_iv, "field 'add_iv'");
    target.add_iv = finder.castView(view, R.id.add_iv, "field 'add_iv'");
    view = finder.findRequiredView(source, R.id.sortType_tv, "field 'sortType_tv'");
    target.sortType_tv = finder.castView(view, R.id.sortType_tv, "field 'sortType_tv'");
    view = finder.findRequiredView(source, R.id.unread_tv, "field 'unread_tv'");
    target.unread_tv = finder.castView(view, R.id.unread_tv, "field 'unread_tv'");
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
   * Clears only the fragment's references and does not touch the views themselves, so code that
   * reads these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.add_iv = null;
    target.sortType_tv = null;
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
