/*
 * Looks up thirteen required views by resource id and stores each one, cast to the declared field
 * type, in the matching field of TravelMainActivity; unbind clears the same fields. bind has to
 * run after the layout holding these ids is on the source, because findRequiredView throws when an
 * id is missing instead of handing back null, and the quoted description names the field in that
 * error.
 */
package com.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelMainActivity$$ViewBinder<T extends com.travel.TravelMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single holder is reused for every lookup, and each value is read only by the castView call
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = finder.castView(view, R.id.head_ly, "field 'head_ly'");
    // Field names and id names do not always match: refresh_view fills pullToRefreshLayout and
    // listview_placemore fills scrollview, and the quoted text follows the field name.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview_placemore, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.listview_placemore, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.up_ly, "field 'up_ly'");
    target.up_ly = finder.castView(view, R.id.up_ly, "field 'up_ly'");
    view = finder.findRequiredView(source, R.id.xt_ly, "field 'xt_ly'");
    target.xt_ly = finder.castView(view, R.id.xt_ly, "field 'xt_ly'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'search_iv'");
    target.search_iv = finder.castView(view, R.id.search_iv, "field 'search_iv'");
    view = finder.findRequiredView(source, R.id.wdjh_iv, "field 'wdjh_iv'");
    target.wdjh_iv = finder.castView(view, R.id.wdjh_iv, "field 'wdjh_iv'");
    view = finder.findRequiredView(source, R.id.fb_iv, "field 'fb_iv'");
    target.fb_iv = finder.castView(view, R.id.fb_iv, "field 'fb_iv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.zr_tv, "field 'zr_tv'");
    target.zr_tv = finder.castView(view, R.id.zr_tv, "field 'zr_tv'");
    view = finder.findRequiredView(source, R.id.x_zr_tv, "field 'x_zr_tv'");
    target.x_zr_tv = finder.castView(view, R.id.x_zr_tv, "field 'x_zr_tv'");
    view = finder.findRequiredView(source, R.id.zx_tv, "field 'zx_tv'");
    target.zx_tv = finder.castView(view, R.id.zx_tv, "field 'zx_tv'");
    view = finder.findRequiredView(source, R.id.x_zx_tv, "field 'x_zx_tv'");
    target.x_zx_tv = finder.castView(view, R.id.x_zx_tv, "field 'x_zx_tv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, so the target keeps no reference to these views after
    // unbinding.
    target.head_ly = null;
    target.pullToRefreshLayout = null;
    target.scrollview = null;
    target.up_ly = null;
    target.xt_ly = null;
    target.search_iv = null;
    target.wdjh_iv = null;
    target.fb_iv = null;
    target.listview = null;
    target.zr_tv = null;
    target.x_zr_tv = null;
    target.zx_tv = null;
    target.x_zx_tv = null;
  }
}
