/*
 * Wires the Bluetooth read-card screen's six views into its fields. bind looks up each id in the
 * source view, requires the view to be present and casts it into the matching field. unbind sets
 * the same fields back to null.
 */
package com.dranevo.env.recharge;

import android.view.View;

import com.dranevo.env.R;

public class BlueToothReadCardWQActivity$$ViewBinder<T extends com.dranevo.env.recharge.BlueToothReadCardWQActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is not found, so the layout
    // must already be set on the source before bind runs.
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

  /**
   * Clears every field set by bind, so the screen keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btn = null;
    target.title_text = null;
    target.state_tv = null;
    target.title_back_img = null;
    target.loading_iv1 = null;
    target.loading_iv2 = null;
  }
}
