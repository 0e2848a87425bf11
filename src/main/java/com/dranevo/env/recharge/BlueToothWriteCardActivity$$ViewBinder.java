/*
 * Binds the write-card screen's title, tip text and back button by id into its fields, each one
 * required and cast to the field's type. unbind sets all three back to null.
 */
package com.dranevo.env.recharge;

import android.view.View;

import com.dranevo.env.R;

public class BlueToothWriteCardActivity$$ViewBinder<T extends com.dranevo.env.recharge.BlueToothWriteCardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
    target.tip_tv = finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.tip_tv = null;
    target.title_back_img = null;
  }
}
