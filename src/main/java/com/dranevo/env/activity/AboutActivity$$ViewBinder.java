/*
 * Binds the about screen's six views to the activity's fields and later clears them. bind looks up
 * each view by its resource id in the given source and casts it to the field's declared type.
 * unbind nulls the same six fields so the activity no longer holds the views.
 */
package com.dranevo.env.activity;

import android.view.View;

import com.dranevo.env.R;

public class AboutActivity$$ViewBinder<T extends com.dranevo.env.activity.AboutActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here instead of leaving
   * a null field. The quoted text names the field in that error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.share_iv, "field 'share_iv'");
    target.share_iv = finder.castView(view, R.id.share_iv, "field 'share_iv'");
    view = finder.findRequiredView(source, R.id.version_label, "field 'version_label'");
    target.version_label = finder.castView(view, R.id.version_label, "field 'version_label'");
    view = finder.findRequiredView(source, R.id.version_value, "field 'version_value'");
    target.version_value = finder.castView(view, R.id.version_value, "field 'version_value'");
    view = finder.findRequiredView(source, R.id.phonenumber_tv, "field 'phonenumber_tv'");
    target.phonenumber_tv = finder.castView(view, R.id.phonenumber_tv, "field 'phonenumber_tv'");
  }

  /**
   * Must null exactly the fields that bind assigns; adding a binding means adding a line to both
   * methods.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.share_iv = null;
    target.version_label = null;
    target.version_value = null;
    target.phonenumber_tv = null;
  }
}
