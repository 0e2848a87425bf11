/*
 * Connects the activity's nine annotated view fields to views in the given layout source, and
 * clears them again. bind looks up each id as a required view, casts it to the field's type and
 * assigns it. unbind sets the same nine fields back to null so the target no longer holds its
 * views.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class OBUUploadImageActivity$$ViewBinder<T extends OBUUploadImageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes binding fail at that field
   * instead of leaving a null. The quoted field name labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.image_1, "field 'image_1'");
    target.image_1 = finder.castView(view, R.id.image_1, "field 'image_1'");
    view = finder.findRequiredView(source, R.id.image_2, "field 'image_2'");
    target.image_2 = finder.castView(view, R.id.image_2, "field 'image_2'");
    view = finder.findRequiredView(source, R.id.image_3, "field 'image_3'");
    target.image_3 = finder.castView(view, R.id.image_3, "field 'image_3'");
    view = finder.findRequiredView(source, R.id.image_4, "field 'image_4'");
    target.image_4 = finder.castView(view, R.id.image_4, "field 'image_4'");
    view = finder.findRequiredView(source, R.id.image_5, "field 'image_5'");
    target.image_5 = finder.castView(view, R.id.image_5, "field 'image_5'");
    view = finder.findRequiredView(source, R.id.image_6, "field 'image_6'");
    target.image_6 = finder.castView(view, R.id.image_6, "field 'image_6'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity must not touch its views until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;
    target.image_5 = null;
    target.image_6 = null;
  }
}
