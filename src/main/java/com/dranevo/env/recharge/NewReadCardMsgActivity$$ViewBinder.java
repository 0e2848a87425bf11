/*
 * Attaches the fourteen views of NewReadCardMsgActivity's layout to that activity's
 * package-private fields, and clears them again. bind looks up each id in source with
 * findRequiredView and then casts the view with castView to the field's declared type. The quoted
 * field text goes along as the description ButterKnife puts in its error when an id is absent or
 * the cast fails. unbind sets every one of those same fields back to null.
 */
package com.dranevo.env.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * T may be NewReadCardMsgActivity or any subclass, since the fields are only reached through the
 * target reference.
 */
public class NewReadCardMsgActivity$$ViewBinder<T extends NewReadCardMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of lines finds a view, then stores it
    // cast in the matching field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.balance_text, "field 'balance_text'");
    target.balance_text = (TextView) finder.castView(view, R.id.balance_text, "field 'balance_text'");
    view = (View) finder.findRequiredView(source, R.id.cardno_text, "field 'cardno_text'");
    target.cardno_text = (TextView) finder.castView(view, R.id.cardno_text, "field 'cardno_text'");
    view = (View) finder.findRequiredView(source, R.id.platenumber_text, "field 'platenumber_text'");
    target.platenumber_text = (TextView) finder.castView(view, R.id.platenumber_text, "field 'platenumber_text'");
    view = (View) finder.findRequiredView(source, R.id.owner_text, "field 'owner_text'");
    target.owner_text = (TextView) finder.castView(view, R.id.owner_text, "field 'owner_text'");
    view = (View) finder.findRequiredView(source, R.id.buy_count_Edit, "field 'buy_count_Edit'");
    target.buy_count_Edit = (EditText) finder.castView(view, R.id.buy_count_Edit, "field 'buy_count_Edit'");
    // The three RelativeLayout rows bound here are the clickable containers whose visibility
    // initData switches; the RadioButtons bound below sit inside them.
    view = (View) finder.findRequiredView(source, R.id.buy_type_yl, "field 'buy_type_yl'");
    target.buy_type_yl = (RelativeLayout) finder.castView(view, R.id.buy_type_yl, "field 'buy_type_yl'");
    view = (View) finder.findRequiredView(source, R.id.buy_type_zfb, "field 'buy_type_zfb'");
    target.buy_type_zfb = (RelativeLayout) finder.castView(view, R.id.buy_type_zfb, "field 'buy_type_zfb'");
    view = (View) finder.findRequiredView(source, R.id.buy_type_wxzf, "field 'buy_type_wxzf'");
    target.buy_type_wxzf = (RelativeLayout) finder.castView(view, R.id.buy_type_wxzf, "field 'buy_type_wxzf'");
    view = (View) finder.findRequiredView(source, R.id.buy_next_btn, "field 'buy_next_btn'");
    target.buy_next_btn = (Button) finder.castView(view, R.id.buy_next_btn, "field 'buy_next_btn'");
    // These three RadioButtons are the ones initView registers with CustomRadioGroup, so a missing
    // id here stops bind before that group is built.
    view = (View) finder.findRequiredView(source, R.id.buy_type_yl_button, "field 'buy_type_yl_button'");
    target.buy_type_yl_button = (RadioButton) finder.castView(view, R.id.buy_type_yl_button, "field 'buy_type_yl_button'");
    view = (View) finder.findRequiredView(source, R.id.buy_type_zfb_button, "field 'buy_type_zfb_button'");
    target.buy_type_zfb_button = (RadioButton) finder.castView(view, R.id.buy_type_zfb_button, "field 'buy_type_zfb_button'");
    view = (View) finder.findRequiredView(source, R.id.buy_type_wxzf_button, "field 'buy_type_wxzf_button'");
    target.buy_type_wxzf_button = (RadioButton) finder.castView(view, R.id.buy_type_wxzf_button, "field 'buy_type_wxzf_button'");
  }

  /**
   * Nulls exactly the fourteen fields bind set, so after unbind any code that still touches one of
   * them gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.balance_text = null;
    target.cardno_text = null;
    target.platenumber_text = null;
    target.owner_text = null;
    target.buy_count_Edit = null;
    target.buy_type_yl = null;
    target.buy_type_zfb = null;
    target.buy_type_wxzf = null;
    target.buy_next_btn = null;
    target.buy_type_yl_button = null;
    target.buy_type_zfb_button = null;
    target.buy_type_wxzf_button = null;
  }
}
