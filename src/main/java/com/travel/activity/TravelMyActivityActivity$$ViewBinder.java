/*
 * Connects each view field of TravelMyActivityActivity to the view with the matching layout id,
 * and later drops those references. bind looks up each id in source through the finder, casts the
 * view to the field's declared type and assigns it to target. unbind sets the same nine fields
 * back to null. bind must run before the activity reads any of these fields, and after unbind they
 * are null again.
 */
package com.travel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.view.SyncHorizontalScrollView;

/**
 * Typed to T so the same binder serves TravelMyActivityActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class TravelMyActivityActivity$$ViewBinder<T extends TravelMyActivityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is paired with a cast that carries the field's description, so a missing
   * id or a view of the wrong type is reported under that field's name.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup, because each result is cast and stored before the
    // next lookup.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.rl_nav, "field 'rl_nav'");
    target.rl_nav = (RelativeLayout) finder.castView(view, R.id.rl_nav, "field 'rl_nav'");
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
   * Nulls exactly the fields bind set, so the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.rl_nav = null;
    target.mHsv = null;
    target.rg_nav_content = null;
    target.iv_nav_indicator = null;
    target.iv_nav_left = null;
    target.iv_nav_right = null;
    target.mViewpager = null;
  }
}
