/*
 * Binds the views of InspectionMianActivity to its fields and clears them again, as a ButterKnife
 * ViewBinder. In bind, each field gets the view with the matching resource id from the source,
 * cast to the field's declared type. In unbind, the same fields are set back to null.
 * ButterKnife.bind(this) in the activity's onCreate runs the binding, so the fields are only
 * usable after that call.
 */
package com.dranevo.env.inspection;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type parameter accepts the activity or any subclass, so one binder also serves subclasses
 * that keep these fields. The fields must not be private, because this class writes them directly
 * from the same package.
 */
public class InspectionMianActivity$$ViewBinder<T extends InspectionMianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view variable is reused for every lookup; it only carries the found view from
    // findRequiredView into castView.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.ycl_rl, "field 'ycl_rl'");
    target.ycl_rl = finder.castView(view, R.id.ycl_rl, "field 'ycl_rl'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.ghcl_iv, "field 'ghcl_iv'");
    target.ghcl_iv = finder.castView(view, R.id.ghcl_iv, "field 'ghcl_iv'");
    view = finder.findRequiredView(source, R.id.addcl_iv, "field 'addcl_iv'");
    target.addcl_iv = finder.castView(view, R.id.addcl_iv, "field 'addcl_iv'");
    view = finder.findRequiredView(source, R.id.wcl_ly, "field 'wcl_ly'");
    target.wcl_ly = finder.castView(view, R.id.wcl_ly, "field 'wcl_ly'");
    view = finder.findRequiredView(source, R.id.select_photo_tv, "field 'select_photo_tv'");
    target.select_photo_tv = finder.castView(view, R.id.select_photo_tv, "field 'select_photo_tv'");
    view = finder.findRequiredView(source, R.id.fqtj_iv, "field 'fqtj_iv'");
    target.fqtj_iv = finder.castView(view, R.id.fqtj_iv, "field 'fqtj_iv'");
    view = finder.findRequiredView(source, R.id.cpys_tv, "field 'cpys_tv'");
    target.cpys_tv = finder.castView(view, R.id.cpys_tv, "field 'cpys_tv'");
    view = finder.findRequiredView(source, R.id.sjc_tv, "field 'sjc_tv'");
    target.sjc_tv = finder.castView(view, R.id.sjc_tv, "field 'sjc_tv'");
    view = finder.findRequiredView(source, R.id.cph_et, "field 'cph_et'");
    target.cph_et = finder.castView(view, R.id.cph_et, "field 'cph_et'");
    view = finder.findRequiredView(source, R.id.cjh_tip, "field 'cjh_tip'");
    target.cjh_tip = finder.castView(view, R.id.cjh_tip, "field 'cjh_tip'");
    view = finder.findRequiredView(source, R.id.cjh_et, "field 'cjh_et'");
    target.cjh_et = finder.castView(view, R.id.cjh_et, "field 'cjh_et'");
    view = finder.findRequiredView(source, R.id.zcrq_tv, "field 'zcrq_tv'");
    target.zcrq_tv = finder.castView(view, R.id.zcrq_tv, "field 'zcrq_tv'");
    view = finder.findRequiredView(source, R.id.z7_switch_cb, "field 'z7_switch_cb'");
    target.z7_switch_cb = finder.castView(view, R.id.z7_switch_cb, "field 'z7_switch_cb'");
    view = finder.findRequiredView(source, R.id.yy_switch_cb, "field 'yy_switch_cb'");
    target.yy_switch_cb = finder.castView(view, R.id.yy_switch_cb, "field 'yy_switch_cb'");
    view = finder.findRequiredView(source, R.id.bx_switch_cb, "field 'bx_switch_cb'");
    target.bx_switch_cb = finder.castView(view, R.id.bx_switch_cb, "field 'bx_switch_cb'");
    view = finder.findRequiredView(source, R.id.sg_switch_cb, "field 'sg_switch_cb'");
    target.sg_switch_cb = finder.castView(view, R.id.sg_switch_cb, "field 'sg_switch_cb'");
    view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv'");
    target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.wcfdd_ly, "field 'wcfdd_ly'");
    target.wcfdd_ly = finder.castView(view, R.id.wcfdd_ly, "field 'wcfdd_ly'");
    view = finder.findRequiredView(source, R.id.ycfdd_rl, "field 'ycfdd_rl'");
    target.ycfdd_rl = finder.castView(view, R.id.ycfdd_rl, "field 'ycfdd_rl'");
    view = finder.findRequiredView(source, R.id.cfdd_iv, "field 'cfdd_iv'");
    target.cfdd_iv = finder.castView(view, R.id.cfdd_iv, "field 'cfdd_iv'");
    view = finder.findRequiredView(source, R.id.cfdd_cjz_tv, "field 'cfdd_cjz_tv'");
    target.cfdd_cjz_tv = finder.castView(view, R.id.cfdd_cjz_tv, "field 'cfdd_cjz_tv'");
    view = finder.findRequiredView(source, R.id.cfdd_sj_tv, "field 'cfdd_sj_tv'");
    target.cfdd_sj_tv = finder.castView(view, R.id.cfdd_sj_tv, "field 'cfdd_sj_tv'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity holds no references
   * to views after unbinding. A field assigned in bind but left out here would keep its view
   * reachable.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.ycl_rl = null;
    target.cph_tv = null;
    target.ghcl_iv = null;
    target.addcl_iv = null;
    target.wcl_ly = null;
    target.select_photo_tv = null;
    target.fqtj_iv = null;
    target.cpys_tv = null;
    target.sjc_tv = null;
    target.cph_et = null;
    target.cjh_tip = null;
    target.cjh_et = null;
    target.zcrq_tv = null;
    target.z7_switch_cb = null;
    target.yy_switch_cb = null;
    target.bx_switch_cb = null;
    target.sg_switch_cb = null;
    target.agreementTv = null;
    target.submitTv = null;
    target.webview = null;
    target.wcfdd_ly = null;
    target.ycfdd_rl = null;
    target.cfdd_iv = null;
    target.cfdd_cjz_tv = null;
    target.cfdd_sj_tv = null;
  }
}
