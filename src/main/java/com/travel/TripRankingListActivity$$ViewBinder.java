/*
 * Looks up, by resource id, every view that TripRankingListActivity declares with @Bind and stores
 * each one on the activity's matching field, and unbind sets those same fields back to null. The
 * string passed with each lookup is the field name that appears in error messages. For two of them
 * (refresh_view and listview_placemore) that name differs from the id.
 */
package com.travel;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TripRankingListActivity$$ViewBinder<T extends TripRankingListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call searches source for the id and fails when it is absent, so the
   * layout must contain every id listed here. castView then casts the result to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.dzzd_tv, "field 'dzzd_tv'");
    target.dzzd_tv = finder.castView(view, R.id.dzzd_tv, "field 'dzzd_tv'");
    // The field is a plain View, so the found view is stored without castView; gwxy_v below is
    // handled the same way.
    view = finder.findRequiredView(source, R.id.dzzd_v, "field 'dzzd_v'");
    target.dzzd_v = view;
    view = finder.findRequiredView(source, R.id.gwxy_tv, "field 'gwxy_tv'");
    target.gwxy_tv = finder.castView(view, R.id.gwxy_tv, "field 'gwxy_tv'");
    view = finder.findRequiredView(source, R.id.gwxy_v, "field 'gwxy_v'");
    target.gwxy_v = view;
    view = finder.findRequiredView(source, R.id.qh_tv, "field 'qh_tv'");
    target.qh_tv = finder.castView(view, R.id.qh_tv, "field 'qh_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
  }

  /**
   * Nulls each field bound above so the activity keeps no references to the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.head_ly = null;
    target.pullToRefreshLayout = null;
    target.scrollview = null;
    target.dzzd_tv = null;
    target.dzzd_v = null;
    target.gwxy_tv = null;
    target.gwxy_v = null;
    target.qh_tv = null;
    target.listview = null;
    target.noDataTv = null;
  }
}
