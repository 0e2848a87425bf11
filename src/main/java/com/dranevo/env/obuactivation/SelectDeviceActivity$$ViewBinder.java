/*
 * Puts the device-selection screen's back icon, title and three choice texts into the target
 * activity's fields by resource id, with every lookup required. unbind sets all five fields back
 * to null, so the activity no longer holds its views.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class SelectDeviceActivity$$ViewBinder<T extends com.dranevo.env.obuactivation.SelectDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field follows the same pattern: find the view, then cast it. The field name is used in
    // the error text.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.jy_tv, "field 'jy_tv'");
    target.jy_tv = finder.castView(view, R.id.jy_tv, "field 'jy_tv'");
    view = finder.findRequiredView(source, R.id.wq_tv, "field 'wq_tv'");
    target.wq_tv = finder.castView(view, R.id.wq_tv, "field 'wq_tv'");
    view = finder.findRequiredView(source, R.id.jyhz_tv, "field 'jyhz_tv'");
    target.jyhz_tv = finder.castView(view, R.id.jyhz_tv, "field 'jyhz_tv'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.jy_tv = null;
    target.wq_tv = null;
    target.jyhz_tv = null;
  }
}
