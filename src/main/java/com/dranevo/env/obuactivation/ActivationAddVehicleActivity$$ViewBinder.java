/*
 * Copies the six views that an ActivationAddVehicleActivity needs from its layout into the
 * activity's fields, and clears them again on unbind. The activity's ButterKnife.bind(this) call
 * runs it, so the fields can be used only after that call.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ActivationAddVehicleActivity$$ViewBinder<T extends com.dranevo.env.obuactivation.ActivationAddVehicleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing, findRequiredView fails with the quoted field
   * name in its message. castView converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.cpys_tv, "field 'cpys_tv'");
    target.cpys_tv = finder.castView(view, R.id.cpys_tv, "field 'cpys_tv'");
    view = finder.findRequiredView(source, R.id.sjc_tv, "field 'sjc_tv'");
    target.sjc_tv = finder.castView(view, R.id.sjc_tv, "field 'sjc_tv'");
    view = finder.findRequiredView(source, R.id.cph_et, "field 'cph_et'");
    target.cph_et = finder.castView(view, R.id.cph_et, "field 'cph_et'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Setting every field to null drops the activity's hold on its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.cpys_tv = null;
    target.sjc_tv = null;
    target.cph_et = null;
    target.submit_tv = null;
  }
}
