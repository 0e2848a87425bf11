/*
 * Looks up fourteen views of ActivitionCompleteActivity by resource id and stores each one, cast
 * to the field's widget type, in the matching field of the activity. unbind clears the same
 * fields. The activity runs bind through ButterKnife.bind in onCreate, so none of these fields
 * hold views before that call.
 */
package com.dranevo.env.obuactivation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ActivitionCompleteActivity$$ViewBinder<T extends ActivitionCompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast with castView. Both take the quoted
   * field description, so a missing id or a widget of the wrong type fails at bind time, naming
   * the field, and does not leave a null or mistyped field behind for later code to trip over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as the temporary result of every lookup. Only the typed fields keep
    // the views once bind returns.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = (TextView) finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = (View) finder.findRequiredView(source, R.id.state_rl, "field 'state_rl'");
    target.state_rl = (RelativeLayout) finder.castView(view, R.id.state_rl, "field 'state_rl'");
    view = (View) finder.findRequiredView(source, R.id.cg_state_tv, "field 'cg_state_tv'");
    target.cg_state_tv = (TextView) finder.castView(view, R.id.cg_state_tv, "field 'cg_state_tv'");
    view = (View) finder.findRequiredView(source, R.id.sb_state_ly, "field 'sb_state_ly'");
    target.sb_state_ly = (LinearLayout) finder.castView(view, R.id.sb_state_ly, "field 'sb_state_ly'");
    view = (View) finder.findRequiredView(source, R.id.msg_ly, "field 'msg_ly'");
    target.msg_ly = (LinearLayout) finder.castView(view, R.id.msg_ly, "field 'msg_ly'");
    view = (View) finder.findRequiredView(source, R.id.xm_tv, "field 'xm_tv'");
    target.xm_tv = (TextView) finder.castView(view, R.id.xm_tv, "field 'xm_tv'");
    view = (View) finder.findRequiredView(source, R.id.dzbqh_tv, "field 'dzbqh_tv'");
    target.dzbqh_tv = (TextView) finder.castView(view, R.id.dzbqh_tv, "field 'dzbqh_tv'");
    view = (View) finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = (TextView) finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = (View) finder.findRequiredView(source, R.id.jtkh_tv, "field 'jtkh_tv'");
    target.jtkh_tv = (TextView) finder.castView(view, R.id.jtkh_tv, "field 'jtkh_tv'");
    view = (View) finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
    target.tip_tv = (TextView) finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
    view = (View) finder.findRequiredView(source, R.id.error_tip, "field 'error_tip'");
    target.error_tip = (TextView) finder.castView(view, R.id.error_tip, "field 'error_tip'");
    view = (View) finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = (TextView) finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    view = (View) finder.findRequiredView(source, R.id.lxkf_tv, "field 'lxkf_tv'");
    target.lxkf_tv = (TextView) finder.castView(view, R.id.lxkf_tv, "field 'lxkf_tv'");
  }

  /**
   * Sets every field that bind assigned back to null, which drops the activity's references to its
   * views. Any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_left_tv = null;
    target.state_rl = null;
    target.cg_state_tv = null;
    target.sb_state_ly = null;
    target.msg_ly = null;
    target.xm_tv = null;
    target.dzbqh_tv = null;
    target.cph_tv = null;
    target.jtkh_tv = null;
    target.tip_tv = null;
    target.error_tip = null;
    target.submit_tv = null;
    target.lxkf_tv = null;
  }
}
