/*
 * Looks up, by resource id, each view that WithdrawalsActivity declares with @Bind and assigns it
 * to the matching field. Each lookup fails if its id is missing from the layout, and castView
 * casts the view to the field's type.
 */
package com.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.txje_et, "field 'txje_et'");
    target.txje_et = finder.castView(view, R.id.txje_et, "field 'txje_et'");
    view = finder.findRequiredView(source, R.id.qbye_tv, "field 'qbye_tv'");
    target.qbye_tv = finder.castView(view, R.id.qbye_tv, "field 'qbye_tv'");
    view = finder.findRequiredView(source, R.id.qbtx_tv, "field 'qbtx_tv'");
    target.qbtx_tv = finder.castView(view, R.id.qbtx_tv, "field 'qbtx_tv'");
    view = finder.findRequiredView(source, R.id.tx_iv, "field 'tx_iv'");
    target.tx_iv = finder.castView(view, R.id.tx_iv, "field 'tx_iv'");
  }

  /**
   * Clears every field that bind set so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.txje_et = null;
    target.qbye_tv = null;
    target.qbtx_tv = null;
    target.tx_iv = null;
  }
}
