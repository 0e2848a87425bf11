/*
 * Copies views from a layout into the fields of a TravelWalletActivity, or a subclass of it, and
 * later clears them. bind looks up each view by its resource id in the given source, casts it to
 * the field's declared type and stores it. unbind sets the same eighteen fields back to null. bind
 * has to run before the activity uses any of these fields, and unbind reverses exactly the set
 * that bind fills.
 */
package com.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type parameter lets one binder fill the fields of any subclass of TravelWalletActivity,
 * because it only writes fields declared on that class.
 */
public class TravelWalletActivity$$ViewBinder<T extends com.travel.TravelWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the layout lacks any of these ids, bind
   * fails rather than leaving a field null. The quoted text names the field in that failure
   * message. The one view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_rl, "field 'head_rl'");
    target.head_rl = finder.castView(view, R.id.head_rl, "field 'head_rl'");
    // Here the field name differs from the id: refresh_view fills pullToRefreshLayout, and just
    // below, listview_placemore fills scrollview.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.szjl_tv, "field 'szjl_tv'");
    target.szjl_tv = finder.castView(view, R.id.szjl_tv, "field 'szjl_tv'");
    view = finder.findRequiredView(source, R.id.hb_tv, "field 'hb_tv'");
    target.hb_tv = finder.castView(view, R.id.hb_tv, "field 'hb_tv'");
    view = finder.findRequiredView(source, R.id.xj_tv, "field 'xj_tv'");
    target.xj_tv = finder.castView(view, R.id.xj_tv, "field 'xj_tv'");
    view = finder.findRequiredView(source, R.id.yk_tv, "field 'yk_tv'");
    target.yk_tv = finder.castView(view, R.id.yk_tv, "field 'yk_tv'");
    view = finder.findRequiredView(source, R.id.drzyk_tv, "field 'drzyk_tv'");
    target.drzyk_tv = finder.castView(view, R.id.drzyk_tv, "field 'drzyk_tv'");
    view = finder.findRequiredView(source, R.id.qddhb_iv, "field 'qddhb_iv'");
    target.qddhb_iv = finder.castView(view, R.id.qddhb_iv, "field 'qddhb_iv'");
    view = finder.findRequiredView(source, R.id.sygz_iv, "field 'sygz_iv'");
    target.sygz_iv = finder.castView(view, R.id.sygz_iv, "field 'sygz_iv'");
    view = finder.findRequiredView(source, R.id.zjhb_tv, "field 'zjhb_tv'");
    target.zjhb_tv = finder.castView(view, R.id.zjhb_tv, "field 'zjhb_tv'");
    view = finder.findRequiredView(source, R.id.qd_tv, "field 'qd_tv'");
    target.qd_tv = finder.castView(view, R.id.qd_tv, "field 'qd_tv'");
    view = finder.findRequiredView(source, R.id.lt_tv, "field 'lt_tv'");
    target.lt_tv = finder.castView(view, R.id.lt_tv, "field 'lt_tv'");
    view = finder.findRequiredView(source, R.id.fx_tv, "field 'fx_tv'");
    target.fx_tv = finder.castView(view, R.id.fx_tv, "field 'fx_tv'");
    view = finder.findRequiredView(source, R.id.xjtx_tv, "field 'xjtx_tv'");
    target.xjtx_tv = finder.castView(view, R.id.xjtx_tv, "field 'xjtx_tv'");
    view = finder.findRequiredView(source, R.id.yktx_tv, "field 'yktx_tv'");
    target.yktx_tv = finder.castView(view, R.id.yktx_tv, "field 'yktx_tv'");
    view = finder.findRequiredView(source, R.id.qdlb_rv, "field 'qdlb_rv'");
    target.qdlb_rv = finder.castView(view, R.id.qdlb_rv, "field 'qdlb_rv'");
  }

  /**
   * Nulling every field drops the activity's references to its views, so any access between unbind
   * and the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.head_rl = null;
    target.pullToRefreshLayout = null;
    target.scrollview = null;
    target.back_iv = null;
    target.szjl_tv = null;
    target.hb_tv = null;
    target.xj_tv = null;
    target.yk_tv = null;
    target.drzyk_tv = null;
    target.qddhb_iv = null;
    target.sygz_iv = null;
    target.zjhb_tv = null;
    target.qd_tv = null;
    target.lt_tv = null;
    target.fx_tv = null;
    target.xjtx_tv = null;
    target.yktx_tv = null;
    target.qdlb_rv = null;
  }
}
