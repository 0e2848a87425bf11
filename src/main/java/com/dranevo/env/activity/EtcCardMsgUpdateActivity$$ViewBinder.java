/*
 * Connects EtcCardMsgUpdateActivity's view fields to its layout. bind looks up each of the
 * nineteen views by resource id in source through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on target. unbind clears the same nineteen fields. bind must run,
 * through ButterKnife.bind, before the activity touches any of these fields.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * Typed to the activity or a subclass of it, so every field it assigns must stay non-private in
 * EtcCardMsgUpdateActivity.
 */
public class EtcCardMsgUpdateActivity$$ViewBinder<T extends com.dranevo.env.activity.EtcCardMsgUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, since each found view is stored on target
    // straight after being cast.
    View view;
    // Every field uses findRequiredView, so a layout lacking any of these ids makes bind fail at
    // once, with the quoted description naming the field, instead of leaving a null field to fail
    // later.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    // castView checks the view against the field type, so an id that points at a different widget
    // class fails here with the same field description.
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = (TextView) finder.castView(view, R.id.tipTv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.cphLy, "field 'cphLy'");
    target.cphLy = (LinearLayout) finder.castView(view, R.id.cphLy, "field 'cphLy'");
    view = finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
    target.cphTv = (TextView) finder.castView(view, R.id.cphTv, "field 'cphTv'");
    view = finder.findRequiredView(source, R.id.ghclTv, "field 'ghclTv'");
    target.ghclTv = (TextView) finder.castView(view, R.id.ghclTv, "field 'ghclTv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.etcCodeTv, "field 'etcCodeTv'");
    target.etcCodeTv = (TextView) finder.castView(view, R.id.etcCodeTv, "field 'etcCodeTv'");
    view = finder.findRequiredView(source, R.id.typeTv, "field 'typeTv'");
    target.typeTv = (TextView) finder.castView(view, R.id.typeTv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.birthdayTv, "field 'birthdayTv'");
    target.birthdayTv = (TextView) finder.castView(view, R.id.birthdayTv, "field 'birthdayTv'");
    view = finder.findRequiredView(source, R.id.emaiEt, "field 'emaiEt'");
    target.emaiEt = (EditText) finder.castView(view, R.id.emaiEt, "field 'emaiEt'");
    view = finder.findRequiredView(source, R.id.faxEt, "field 'faxEt'");
    target.faxEt = (EditText) finder.castView(view, R.id.faxEt, "field 'faxEt'");
    view = finder.findRequiredView(source, R.id.postCodeEt, "field 'postCodeEt'");
    target.postCodeEt = (EditText) finder.castView(view, R.id.postCodeEt, "field 'postCodeEt'");
    view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv'");
    target.areaTv = (TextView) finder.castView(view, R.id.areaTv, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.addressEt, "field 'addressEt'");
    target.addressEt = (EditText) finder.castView(view, R.id.addressEt, "field 'addressEt'");
    view = finder.findRequiredView(source, R.id.xezfTv, "field 'xezfTv'");
    target.xezfTv = (TextView) finder.castView(view, R.id.xezfTv, "field 'xezfTv'");
    // bkxyCb is the only CheckBox; saveEtcAccountInfo reads its checked state before submitting.
    view = finder.findRequiredView(source, R.id.bkxyCb, "field 'bkxyCb'");
    target.bkxyCb = (CheckBox) finder.castView(view, R.id.bkxyCb, "field 'bkxyCb'");
    view = finder.findRequiredView(source, R.id.bkxyTv, "field 'bkxyTv'");
    target.bkxyTv = (TextView) finder.castView(view, R.id.bkxyTv, "field 'bkxyTv'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = (TextView) finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.tipTv = null;
    target.cphLy = null;
    target.cphTv = null;
    target.ghclTv = null;
    target.nameTv = null;
    target.etcCodeTv = null;
    target.typeTv = null;
    target.birthdayTv = null;
    target.emaiEt = null;
    target.faxEt = null;
    target.postCodeEt = null;
    target.areaTv = null;
    target.addressEt = null;
    target.xezfTv = null;
    target.bkxyCb = null;
    target.bkxyTv = null;
    target.submitTv = null;
  }
}
