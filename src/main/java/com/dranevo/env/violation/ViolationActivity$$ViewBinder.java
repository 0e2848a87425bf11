/*
 * Wires each @Bind field of ViolationActivity to its view. bind looks up every listed id in the
 * source through the ButterKnife Finder, casts the view to the field's declared type and stores it
 * on the target; unbind sets the same fields back to null. ButterKnife.bind(this) in the
 * activity's onCreate reaches this class, so the fields hold views only after that call.
 */
package com.dranevo.env.violation;

import android.view.View;

import com.dranevo.env.R;

public class ViolationActivity$$ViewBinder<T extends com.dranevo.env.violation.ViolationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with the quoted field description instead of leaving a null field. The description names the
   * Java field, which for refresh_view, listview_placemore and ljdz_iv differs from the id.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.ghcl_iv, "field 'ghcl_iv'");
    target.ghcl_iv = finder.castView(view, R.id.ghcl_iv, "field 'ghcl_iv'");
    view = finder.findRequiredView(source, R.id.xccx_iv, "field 'xccx_iv'");
    target.xccx_iv = finder.castView(view, R.id.xccx_iv, "field 'xccx_iv'");
    view = finder.findRequiredView(source, R.id.center_ly, "field 'center_ly'");
    target.center_ly = finder.castView(view, R.id.center_ly, "field 'center_ly'");
    view = finder.findRequiredView(source, R.id.wcl_tv, "field 'wcl_tv'");
    target.wcl_tv = finder.castView(view, R.id.wcl_tv, "field 'wcl_tv'");
    view = finder.findRequiredView(source, R.id.kf_tv, "field 'kf_tv'");
    target.kf_tv = finder.castView(view, R.id.kf_tv, "field 'kf_tv'");
    view = finder.findRequiredView(source, R.id.fk_tv, "field 'fk_tv'");
    target.fk_tv = finder.castView(view, R.id.fk_tv, "field 'fk_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    // The id ljdz_iv fills the field ljdz_ivl. The field name here must match the activity's
    // declaration, not the id.
    view = finder.findRequiredView(source, R.id.ljdz_iv, "field 'ljdz_ivl'");
    target.ljdz_ivl = finder.castView(view, R.id.ljdz_iv, "field 'ljdz_ivl'");
    view = finder.findRequiredView(source, R.id.bjcl_tv, "field 'bjcl_tv'");
    target.bjcl_tv = finder.castView(view, R.id.bjcl_tv, "field 'bjcl_tv'");
  }

  /**
   * Clears the same seventeen fields that bind sets, so the activity keeps no view references
   * afterwards. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.head_ly = null;
    target.pullToRefreshLayout = null;
    target.scrollview = null;
    target.cph_tv = null;
    target.ghcl_iv = null;
    target.xccx_iv = null;
    target.center_ly = null;
    target.wcl_tv = null;
    target.kf_tv = null;
    target.fk_tv = null;
    target.listview = null;
    target.noDataTv = null;
    target.ljdz_ivl = null;
    target.bjcl_tv = null;
  }
}
