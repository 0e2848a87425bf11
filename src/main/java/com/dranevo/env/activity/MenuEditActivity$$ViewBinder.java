/*
 * Binds MenuEditActivity's five view fields for ButterKnife: bind finds each required view in the
 * source and casts it into its field, and unbind nulls them again.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class MenuEditActivity$$ViewBinder<T extends MenuEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_right_tv'");
    target.title_right_tv = finder.castView(view, R.id.title_left_tv, "field 'title_right_tv'");
    view = finder.findRequiredView(source, R.id.all_item_gv, "field 'all_item_gv'");
    target.all_item_gv = finder.castView(view, R.id.all_item_gv, "field 'all_item_gv'");
    view = finder.findRequiredView(source, R.id.sort_rv, "field 'sort_rv'");
    target.sort_rv = finder.castView(view, R.id.sort_rv, "field 'sort_rv'");
  }

  /**
   * Clears the same five fields bind set, so the activity drops its view references.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.title_right_tv = null;
    target.all_item_gv = null;
    target.sort_rv = null;
  }
}
