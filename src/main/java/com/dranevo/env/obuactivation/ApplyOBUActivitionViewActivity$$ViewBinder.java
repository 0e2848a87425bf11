/*
 * Wires the views of ApplyOBUActivitionViewActivity's layout into the activity's fields and clears
 * them again. bind looks up each view id in source through the ButterKnife Finder, casts the view
 * to the field's declared type and stores it on target. unbind sets the same fields back to null.
 * The ids and fields must stay in step with the @Bind annotations in the activity: each of the
 * twenty-five fields appears once in bind and once in unbind, and a field added in one place but
 * not the others is left unbound or never cleared.
 */
package com.dranevo.env.obuactivation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The bound T lets one binder serve the activity or any subclass of it, because every write goes
 * to a package-visible field declared on ApplyOBUActivitionViewActivity in this same package.
 */
public class ApplyOBUActivitionViewActivity$$ViewBinder<T extends ApplyOBUActivitionViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, after the layout is in place, since ButterKnife.bind(this) in onCreate
   * reaches it only after setContentView. source is the object the views are searched in. The
   * single view local is reused for every lookup, so only the typed fields keep a reference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the quoted field when the id is not in the
    // layout, so binding stops there and every later field stays unset. castView then casts the
    // view to the field's type, so title_back_img must be an ImageView.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.sj_tv, "field 'sj_tv'");
    target.sj_tv = finder.castView(view, R.id.sj_tv, "field 'sj_tv'");
    view = finder.findRequiredView(source, R.id.image_1, "field 'image_1'");
    target.image_1 = finder.castView(view, R.id.image_1, "field 'image_1'");
    view = finder.findRequiredView(source, R.id.image_2, "field 'image_2'");
    target.image_2 = finder.castView(view, R.id.image_2, "field 'image_2'");
    view = finder.findRequiredView(source, R.id.image_3, "field 'image_3'");
    target.image_3 = finder.castView(view, R.id.image_3, "field 'image_3'");
    view = finder.findRequiredView(source, R.id.image_4, "field 'image_4'");
    target.image_4 = finder.castView(view, R.id.image_4, "field 'image_4'");
    view = finder.findRequiredView(source, R.id.image_5, "field 'image_5'");
    target.image_5 = finder.castView(view, R.id.image_5, "field 'image_5'");
    view = finder.findRequiredView(source, R.id.image_6, "field 'image_6'");
    target.image_6 = finder.castView(view, R.id.image_6, "field 'image_6'");
    view = finder.findRequiredView(source, R.id.image_7, "field 'image_7'");
    target.image_7 = finder.castView(view, R.id.image_7, "field 'image_7'");
    view = finder.findRequiredView(source, R.id.image_8, "field 'image_8'");
    target.image_8 = finder.castView(view, R.id.image_8, "field 'image_8'");
    view = finder.findRequiredView(source, R.id.image_9, "field 'image_9'");
    target.image_9 = finder.castView(view, R.id.image_9, "field 'image_9'");
    view = finder.findRequiredView(source, R.id.image_10, "field 'image_10'");
    target.image_10 = finder.castView(view, R.id.image_10, "field 'image_10'");
    view = finder.findRequiredView(source, R.id.image_11, "field 'image_11'");
    target.image_11 = finder.castView(view, R.id.image_11, "field 'image_11'");
    view = finder.findRequiredView(source, R.id.image_12, "field 'image_12'");
    target.image_12 = finder.castView(view, R.id.image_12, "field 'image_12'");
    // jsx_iv is looked up whether or not the activity later hides it, so even a hidden view has to
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.jsx_iv, "field 'jsx_iv'");
    target.jsx_iv = finder.castView(view, R.id.jsx_iv, "field 'jsx_iv'");
    view = finder.findRequiredView(source, R.id.xm_tv, "field 'xm_tv'");
    target.xm_tv = finder.castView(view, R.id.xm_tv, "field 'xm_tv'");
    view = finder.findRequiredView(source, R.id.sjh_tv, "field 'sjh_tv'");
    target.sjh_tv = finder.castView(view, R.id.sjh_tv, "field 'sjh_tv'");
    view = finder.findRequiredView(source, R.id.zjhm_tv, "field 'zjhm_tv'");
    target.zjhm_tv = finder.castView(view, R.id.zjhm_tv, "field 'zjhm_tv'");
    view = finder.findRequiredView(source, R.id.lxdz_tv, "field 'lxdz_tv'");
    target.lxdz_tv = finder.castView(view, R.id.lxdz_tv, "field 'lxdz_tv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.cpys_tv, "field 'cpys_tv'");
    target.cpys_tv = finder.castView(view, R.id.cpys_tv, "field 'cpys_tv'");
    view = finder.findRequiredView(source, R.id.cllx_tv, "field 'cllx_tv'");
    target.cllx_tv = finder.castView(view, R.id.cllx_tv, "field 'cllx_tv'");
    view = finder.findRequiredView(source, R.id.cjh_tv, "field 'cjh_tv'");
    target.cjh_tv = finder.castView(view, R.id.cjh_tv, "field 'cjh_tv'");
    view = finder.findRequiredView(source, R.id.syrlx_tv, "field 'syrlx_tv'");
    target.syrlx_tv = finder.castView(view, R.id.syrlx_tv, "field 'syrlx_tv'");
  }

  /**
   * After this call every field reads null, so the activity must not touch its views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.sj_tv = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;
    target.image_4 = null;
    target.image_5 = null;
    target.image_6 = null;
    target.image_7 = null;
    target.image_8 = null;
    target.image_9 = null;
    target.image_10 = null;
    target.image_11 = null;
    target.image_12 = null;
    target.jsx_iv = null;
    target.xm_tv = null;
    target.sjh_tv = null;
    target.zjhm_tv = null;
    target.lxdz_tv = null;
    target.cph_tv = null;
    target.cpys_tv = null;
    target.cllx_tv = null;
    target.cjh_tv = null;
    target.syrlx_tv = null;
  }
}
