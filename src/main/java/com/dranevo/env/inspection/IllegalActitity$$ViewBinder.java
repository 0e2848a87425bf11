/*
 * Binds the violation screen's seven view fields to the views with matching ids in the given
 * source, and clears them again when unbound.
 */
package com.dranevo.env.inspection;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class IllegalActitity$$ViewBinder<T extends com.dranevo.env.inspection.IllegalActitity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing. castView fails
   * if the found view does not match the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.wcl_tv, "field 'wcl_tv'");
    target.wcl_tv = finder.castView(view, R.id.wcl_tv, "field 'wcl_tv'");
    view = finder.findRequiredView(source, R.id.kf_tv, "field 'kf_tv'");
    target.kf_tv = finder.castView(view, R.id.kf_tv, "field 'kf_tv'");
    view = finder.findRequiredView(source, R.id.fk_tv, "field 'fk_tv'");
    target.fk_tv = finder.castView(view, R.id.fk_tv, "field 'fk_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Sets all seven fields assigned in bind back to null, so no view outlives the binding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.cph_tv = null;
    target.wcl_tv = null;
    target.kf_tv = null;
    target.fk_tv = null;
    target.listview = null;
  }
}
