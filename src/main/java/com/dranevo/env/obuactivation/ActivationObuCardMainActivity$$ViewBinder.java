/*
 * Copies the ten views that an ActivationObuCardMainActivity uses, including its slideshow,
 * agreement checkbox and web view, from the layout into the activity's fields, and clears them on
 * unbind. ButterKnife.bind(this) in the activity's onCreate runs it, so initView and the listeners
 * can rely on the fields being set.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ActivationObuCardMainActivity$$ViewBinder<T extends com.dranevo.env.obuactivation.ActivationObuCardMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks one of these ids, findRequiredView fails with
   * the quoted field name, and castView converts each view to the type of the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = finder.castView(view, R.id.slideshow, "field 'slideshow'");
    view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottom_ly'");
    target.bottom_ly = finder.castView(view, R.id.bottom_ly, "field 'bottom_ly'");
    view = finder.findRequiredView(source, R.id.isAgreeCb, "field 'isAgreeCb'");
    target.isAgreeCb = finder.castView(view, R.id.isAgreeCb, "field 'isAgreeCb'");
    view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv'");
    target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.ljjh_tv, "field 'ljjh_tv'");
    target.ljjh_tv = finder.castView(view, R.id.ljjh_tv, "field 'ljjh_tv'");
    view = finder.findRequiredView(source, R.id.cjwd_tv, "field 'cjwd_tv'");
    target.cjwd_tv = finder.castView(view, R.id.cjwd_tv, "field 'cjwd_tv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Nulling the fields releases the activity's references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.slideshow = null;
    target.bottom_ly = null;
    target.isAgreeCb = null;
    target.agreementTv = null;
    target.ljjh_tv = null;
    target.cjwd_tv = null;
    target.webview = null;
  }
}
