/*
 * Connects LoginActivity's twelve view fields to its inflated layout for ButterKnife: bind looks
 * up each id in the source and stores the cast view in the matching field, and unbind clears them
 * again. ButterKnife.bind(this) in LoginActivity.onCreate is what reaches this class, so the ids,
 * field names and types here must stay in step with the @Bind fields declared there.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up a required view and then casts it to the declared field type.
   * findRequiredView fails, quoting the field description, when the id is absent from the source,
   * so a layout missing any of these ids stops the activity at bind time.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.phoneNumber_et, "field 'phoneNumber_et'");
    target.phoneNumber_et = finder.castView(view, R.id.phoneNumber_et, "field 'phoneNumber_et'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'clear_iv'");
    target.clear_iv = finder.castView(view, R.id.clear_iv, "field 'clear_iv'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwd_et'");
    target.pwd_et = finder.castView(view, R.id.pwd_et, "field 'pwd_et'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    view = finder.findRequiredView(source, R.id.register_tv, "field 'register_tv'");
    target.register_tv = finder.castView(view, R.id.register_tv, "field 'register_tv'");
    view = finder.findRequiredView(source, R.id.forgotPwd_tv, "field 'forgotPwd_tv'");
    target.forgotPwd_tv = finder.castView(view, R.id.forgotPwd_tv, "field 'forgotPwd_tv'");
    view = finder.findRequiredView(source, R.id.deleteLogin_tv, "field 'deleteLogin_tv'");
    target.deleteLogin_tv = finder.castView(view, R.id.deleteLogin_tv, "field 'deleteLogin_tv'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view = finder.findRequiredView(source, R.id.wx_login, "field 'wx_login'");
    target.wx_login = finder.castView(view, R.id.wx_login, "field 'wx_login'");
    view = finder.findRequiredView(source, R.id.zfb_login, "field 'zfb_login'");
    target.zfb_login = finder.castView(view, R.id.zfb_login, "field 'zfb_login'");
  }

  /**
   * Sets the same twelve fields back to null so the activity stops holding the views after
   * unbinding; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.phoneNumber_et = null;
    target.clear_iv = null;
    target.pwd_et = null;
    target.msg = null;
    target.register_tv = null;
    target.forgotPwd_tv = null;
    target.deleteLogin_tv = null;
    target.login_btn = null;
    target.wx_login = null;
    target.zfb_login = null;
  }
}
