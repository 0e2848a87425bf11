/*
 * Fills EtcAgreementActivity's four view fields from their layout IDs when ButterKnife.bind runs,
 * and clears them in unbind. Each lookup uses findRequiredView, so a missing ID makes binding fail
 * instead of leaving a null field; the quoted string names that field in the error.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class EtcAgreementActivity$$ViewBinder<T extends com.dranevo.env.activity.EtcAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.webview = null;
    target.submitTv = null;
  }
}
