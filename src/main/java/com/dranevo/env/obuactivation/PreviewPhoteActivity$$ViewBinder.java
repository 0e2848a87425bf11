/*
 * Puts the preview screen's back icon, retake text and photo view into the target activity's
 * fields by resource id, and clears them on unbind. Every lookup is required, so a layout that
 * lacks one of the three ids fails during bind.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class PreviewPhoteActivity$$ViewBinder<T extends com.dranevo.env.obuactivation.PreviewPhoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast to the field's declared type. The field name appears
    // in any error message.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.cp_tv, "field 'cp_tv'");
    target.cp_tv = finder.castView(view, R.id.cp_tv, "field 'cp_tv'");
    view = finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photoView, "field 'photoView'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.cp_tv = null;
    target.photoView = null;
  }
}
