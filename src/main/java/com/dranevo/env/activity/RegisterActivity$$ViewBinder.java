/*
 * Binds each view field of a RegisterActivity to its view in the given source and later releases
 * them. bind looks up every view by its resource id with findRequiredView and then casts it to the
 * field's declared type with castView. unbind sets the same thirteen fields back to null. The text
 * passed with each lookup names the field it is meant for.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. Each field is assigned only after its own
   * lookup and cast, so the fields fill in the order listed. The target fields are
   * package-private, which lets this class in the same package write them directly.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'desc_tv'");
    target.desc_tv = finder.castView(view, R.id.desc_tv, "field 'desc_tv'");
    view = finder.findRequiredView(source, R.id.phoneNumber_et, "field 'phoneNumber_et'");
    target.phoneNumber_et = finder.castView(view, R.id.phoneNumber_et, "field 'phoneNumber_et'");
    view = finder.findRequiredView(source, R.id.vcode_et, "field 'vcode_et'");
    target.vcode_et = finder.castView(view, R.id.vcode_et, "field 'vcode_et'");
    view = finder.findRequiredView(source, R.id.vcode_tv, "field 'vcode_tv'");
    target.vcode_tv = finder.castView(view, R.id.vcode_tv, "field 'vcode_tv'");
    view = finder.findRequiredView(source, R.id.inviteCode_et, "field 'inviteCode_et'");
    target.inviteCode_et = finder.castView(view, R.id.inviteCode_et, "field 'inviteCode_et'");
    view = finder.findRequiredView(source, R.id.l3, "field 'l3'");
    target.l3 = finder.castView(view, R.id.l3, "field 'l3'");
    view = finder.findRequiredView(source, R.id.inviteCode_tv, "field 'inviteCode_tv'");
    target.inviteCode_tv = finder.castView(view, R.id.inviteCode_tv, "field 'inviteCode_tv'");
    view = finder.findRequiredView(source, R.id.img_code_et, "field 'img_code_et'");
    target.img_code_et = finder.castView(view, R.id.img_code_et, "field 'img_code_et'");
    view = finder.findRequiredView(source, R.id.img_code_iv, "field 'img_code_iv'");
    target.img_code_iv = finder.castView(view, R.id.img_code_iv, "field 'img_code_iv'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msg_tv'");
    target.msg_tv = finder.castView(view, R.id.msg_tv, "field 'msg_tv'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds
   * references to its views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.desc_tv = null;
    target.phoneNumber_et = null;
    target.vcode_et = null;
    target.vcode_tv = null;
    target.inviteCode_et = null;
    target.l3 = null;
    target.inviteCode_tv = null;
    target.img_code_et = null;
    target.img_code_iv = null;
    target.next_btn = null;
    target.msg_tv = null;
  }
}
