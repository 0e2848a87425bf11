/*
 * Wires MyPolicyDetailActivity's view fields to its layout and releases them again. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target. unbind
 * sets the same 28 fields back to null. The two methods cover the same field list, so a new field
 * needs both a lookup-and-cast pair in bind and a null assignment in unbind; otherwise it stays
 * null or keeps holding a stale view.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type parameter is T extends MyPolicyDetailActivity, so the assignments compile against the
 * activity's package-private fields. That is why this class must stay in the activity's package.
 */
public class MyPolicyDetailActivity$$ViewBinder<T extends MyPolicyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are searched in source; ButterKnife.bind(this) passes the activity
   * itself as source. Every lookup is required, so a missing id fails with the quoted field
   * description instead of leaving the field null. This means both the pingan_ly and anxin_ly
   * groups must exist in the layout, even though the activity shows only one of them at a time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels an error for this field; it plays no part in finding the view.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.i_logo_iv, "field 'i_logo_iv'");
    target.i_logo_iv = finder.castView(view, R.id.i_logo_iv, "field 'i_logo_iv'");
    // pingan_ly and anxin_ly are cast to LinearLayout because the activity switches their
    // visibility rather than setting text on them.
    view = finder.findRequiredView(source, R.id.pingan_ly, "field 'pingan_ly'");
    target.pingan_ly = finder.castView(view, R.id.pingan_ly, "field 'pingan_ly'");
    view = finder.findRequiredView(source, R.id.pa_cpmc_tv, "field 'pa_cpmc_tv'");
    target.pa_cpmc_tv = finder.castView(view, R.id.pa_cpmc_tv, "field 'pa_cpmc_tv'");
    view = finder.findRequiredView(source, R.id.pa_bdh_tv, "field 'pa_bdh_tv'");
    target.pa_bdh_tv = finder.castView(view, R.id.pa_bdh_tv, "field 'pa_bdh_tv'");
    view = finder.findRequiredView(source, R.id.pa_btbr_tv, "field 'pa_btbr_tv'");
    target.pa_btbr_tv = finder.castView(view, R.id.pa_btbr_tv, "field 'pa_btbr_tv'");
    view = finder.findRequiredView(source, R.id.pa_tbr_tv, "field 'pa_tbr_tv'");
    target.pa_tbr_tv = finder.castView(view, R.id.pa_tbr_tv, "field 'pa_tbr_tv'");
    view = finder.findRequiredView(source, R.id.pa_bxqj_tv, "field 'pa_bxqj_tv'");
    target.pa_bxqj_tv = finder.castView(view, R.id.pa_bxqj_tv, "field 'pa_bxqj_tv'");
    view = finder.findRequiredView(source, R.id.pa_zbe_tv, "field 'pa_zbe_tv'");
    target.pa_zbe_tv = finder.castView(view, R.id.pa_zbe_tv, "field 'pa_zbe_tv'");
    view = finder.findRequiredView(source, R.id.pa_zbf_tv, "field 'pa_zbf_tv'");
    target.pa_zbf_tv = finder.castView(view, R.id.pa_zbf_tv, "field 'pa_zbf_tv'");
    view = finder.findRequiredView(source, R.id.pa_bdzt_tv, "field 'pa_bdzt_tv'");
    target.pa_bdzt_tv = finder.castView(view, R.id.pa_bdzt_tv, "field 'pa_bdzt_tv'");
    view = finder.findRequiredView(source, R.id.pa_cph_tv, "field 'pa_cph_tv'");
    target.pa_cph_tv = finder.castView(view, R.id.pa_cph_tv, "field 'pa_cph_tv'");
    // A wrong widget type in the layout for any of these ids makes castView fail with the field
    // description, so layout and field types must change together.
    view = finder.findRequiredView(source, R.id.anxin_ly, "field 'anxin_ly'");
    target.anxin_ly = finder.castView(view, R.id.anxin_ly, "field 'anxin_ly'");
    view = finder.findRequiredView(source, R.id.ax_cpmc_tv, "field 'ax_cpmc_tv'");
    target.ax_cpmc_tv = finder.castView(view, R.id.ax_cpmc_tv, "field 'ax_cpmc_tv'");
    view = finder.findRequiredView(source, R.id.ax_bdh_tv, "field 'ax_bdh_tv'");
    target.ax_bdh_tv = finder.castView(view, R.id.ax_bdh_tv, "field 'ax_bdh_tv'");
    view = finder.findRequiredView(source, R.id.ax_bddm_tv, "field 'ax_bddm_tv'");
    target.ax_bddm_tv = finder.castView(view, R.id.ax_bddm_tv, "field 'ax_bddm_tv'");
    view = finder.findRequiredView(source, R.id.ax_btbr_tv, "field 'ax_btbr_tv'");
    target.ax_btbr_tv = finder.castView(view, R.id.ax_btbr_tv, "field 'ax_btbr_tv'");
    view = finder.findRequiredView(source, R.id.ax_sfzhm_tv, "field 'ax_sfzhm_tv'");
    target.ax_sfzhm_tv = finder.castView(view, R.id.ax_sfzhm_tv, "field 'ax_sfzhm_tv'");
    view = finder.findRequiredView(source, R.id.ax_zbe_tv, "field 'ax_zbe_tv'");
    target.ax_zbe_tv = finder.castView(view, R.id.ax_zbe_tv, "field 'ax_zbe_tv'");
    view = finder.findRequiredView(source, R.id.ax_zbf_tv, "field 'ax_zbf_tv'");
    target.ax_zbf_tv = finder.castView(view, R.id.ax_zbf_tv, "field 'ax_zbf_tv'");
    view = finder.findRequiredView(source, R.id.ax_bdzt_tv, "field 'ax_bdzt_tv'");
    target.ax_bdzt_tv = finder.castView(view, R.id.ax_bdzt_tv, "field 'ax_bdzt_tv'");
    view = finder.findRequiredView(source, R.id.ax_bdsxq_tv, "field 'ax_bdsxq_tv'");
    target.ax_bdsxq_tv = finder.castView(view, R.id.ax_bdsxq_tv, "field 'ax_bdsxq_tv'");
    view = finder.findRequiredView(source, R.id.ax_bxqj_tv, "field 'ax_bxqj_tv'");
    target.ax_bxqj_tv = finder.castView(view, R.id.ax_bxqj_tv, "field 'ax_bxqj_tv'");
    view = finder.findRequiredView(source, R.id.ax_dzbdxzdz_tv, "field 'ax_dzbdxzdz_tv'");
    target.ax_dzbdxzdz_tv = finder.castView(view, R.id.ax_dzbdxzdz_tv, "field 'ax_dzbdxzdz_tv'");
    // These last three fields are filled for either template, unlike the pa_ and ax_ fields above.
    view = finder.findRequiredView(source, R.id.jpzt_tv, "field 'jpzt_tv'");
    target.jpzt_tv = finder.castView(view, R.id.jpzt_tv, "field 'jpzt_tv'");
    view = finder.findRequiredView(source, R.id.jpxq_tv, "field 'jpxq_tv'");
    target.jpxq_tv = finder.castView(view, R.id.jpxq_tv, "field 'jpxq_tv'");
    view = finder.findRequiredView(source, R.id.wxts_tv, "field 'wxts_tv'");
    target.wxts_tv = finder.castView(view, R.id.wxts_tv, "field 'wxts_tv'");
  }

  /**
   * Clears every field bound above so the target no longer holds the views. After this, any code
   * in the activity that touches these fields gets null, so unbind must only run once the views
   * are no longer in use.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.i_logo_iv = null;
    target.pingan_ly = null;
    target.pa_cpmc_tv = null;
    target.pa_bdh_tv = null;
    target.pa_btbr_tv = null;
    target.pa_tbr_tv = null;
    target.pa_bxqj_tv = null;
    target.pa_zbe_tv = null;
    target.pa_zbf_tv = null;
    target.pa_bdzt_tv = null;
    target.pa_cph_tv = null;
    target.anxin_ly = null;
    target.ax_cpmc_tv = null;
    target.ax_bdh_tv = null;
    target.ax_bddm_tv = null;
    target.ax_btbr_tv = null;
    target.ax_sfzhm_tv = null;
    target.ax_zbe_tv = null;
    target.ax_zbf_tv = null;
    target.ax_bdzt_tv = null;
    target.ax_bdsxq_tv = null;
    target.ax_bxqj_tv = null;
    target.ax_dzbdxzdz_tv = null;
    target.jpzt_tv = null;
    target.jpxq_tv = null;
    target.wxts_tv = null;
  }
}
