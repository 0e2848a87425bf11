/*
 * Fills the four view fields of a ViolationProcessingListActivity from the layout by resource id,
 * and clears them on unbind. bind does a required lookup and a cast for each field, naming the
 * field for error messages. unbind sets the same four fields to null.
 */
package com.dranevo.env.violation;

import android.view.View;

import com.dranevo.env.R;

public class ViolationProcessingListActivity$$ViewBinder<T extends ViolationProcessingListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.nodata_rl, "field 'nodata_rl'");
    target.nodata_rl = finder.castView(view, R.id.nodata_rl, "field 'nodata_rl'");
  }

  /**
   * This must mirror the fields bound above, or a view stays referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
    target.nodata_rl = null;
  }
}
