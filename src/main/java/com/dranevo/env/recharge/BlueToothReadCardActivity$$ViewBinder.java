/*
 * Puts the card-reading screen's button, title, status text, back icon and two loading images into
 * the target activity's fields by resource id. Every lookup is required, so a missing id fails at
 * bind time. unbind sets all six fields back to null.
 */
package com.dranevo.env.recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class BlueToothReadCardActivity$$ViewBinder<T extends com.dranevo.env.recharge.BlueToothReadCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast to its field's own type (Button, TextView or ImageView),
    // with the field name used in error messages.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
    target.state_tv = finder.castView(view, R.id.state_tv, "field 'state_tv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.loading_iv1, "field 'loading_iv1'");
    target.loading_iv1 = finder.castView(view, R.id.loading_iv1, "field 'loading_iv1'");
    view = finder.findRequiredView(source, R.id.loading_iv2, "field 'loading_iv2'");
    target.loading_iv2 = finder.castView(view, R.id.loading_iv2, "field 'loading_iv2'");
  }

  @Override
  public void unbind(T target) {
    target.btn = null;
    target.title_text = null;
    target.state_tv = null;
    target.title_back_img = null;
    target.loading_iv1 = null;
    target.loading_iv2 = null;
  }
}
