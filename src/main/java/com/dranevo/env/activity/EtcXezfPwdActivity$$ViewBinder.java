/*
 * Binds the views of the small-payment password screen into the fields of an EtcXezfPwdActivity,
 * and clears them again. bind looks up each view by resource id in the given source, then casts it
 * to the field's type; ButterKnife reports a missing view using the quoted field name. unbind
 * nulls the same eleven fields so the activity no longer holds its views.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class EtcXezfPwdActivity$$ViewBinder<T extends com.dranevo.env.activity.EtcXezfPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.sjhTv, "field 'sjhTv'");
    target.sjhTv = finder.castView(view, R.id.sjhTv, "field 'sjhTv'");
    view = finder.findRequiredView(source, R.id.newPwdEt, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.newPwdEt, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.eyeCb, "field 'eyeCb'");
    target.eyeCb = finder.castView(view, R.id.eyeCb, "field 'eyeCb'");
    view = finder.findRequiredView(source, R.id.vCodeEt, "field 'vCodeEt'");
    target.vCodeEt = finder.castView(view, R.id.vCodeEt, "field 'vCodeEt'");
    view = finder.findRequiredView(source, R.id.getVcodeTv, "field 'getVcodeTv'");
    target.getVcodeTv = finder.castView(view, R.id.getVcodeTv, "field 'getVcodeTv'");
    view = finder.findRequiredView(source, R.id.ktxyTv, "field 'ktxyTv'");
    target.ktxyTv = finder.castView(view, R.id.ktxyTv, "field 'ktxyTv'");
    view = finder.findRequiredView(source, R.id.pwd_line, "field 'pwd_line'");
    // pwd_line is declared as a plain View, so it is assigned directly without a cast.
    target.pwd_line = view;
    view = finder.findRequiredView(source, R.id.pwd_ly, "field 'pwd_ly'");
    target.pwd_ly = finder.castView(view, R.id.pwd_ly, "field 'pwd_ly'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  /**
   * Every field set in bind is reset here, so a field added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.sjhTv = null;
    target.newPwdEt = null;
    target.eyeCb = null;
    target.vCodeEt = null;
    target.getVcodeTv = null;
    target.ktxyTv = null;
    target.pwd_line = null;
    target.pwd_ly = null;
    target.submitTv = null;
  }
}
