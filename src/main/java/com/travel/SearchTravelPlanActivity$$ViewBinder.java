/*
 * Finds the five views SearchTravelPlanActivity needs in the given source, casts each one to its
 * field type, including the pull-to-refresh list, and assigns them to the target; unbind nulls the
 * same fields.
 */
package com.travel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SearchTravelPlanActivity$$ViewBinder<T extends com.travel.SearchTravelPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view =
        (View) finder.findRequiredView(source, R.id.closeIv, "field 'closeIv'");
    target.closeIv = (ImageView) finder.castView(view, R.id.closeIv, "field 'closeIv'");
    view = (View) finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = (EditText) finder.castView(view, R.id.search_et, "field 'search_et'");
    view = (View) finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = (TextView) finder.castView(view, R.id.search_tv, "field 'search_tv'");
    // The resource id tv_data_empty is stored in the differently named field tvDataEmpty; the
    // string argument names the field, so a failed lookup or cast reports tvDataEmpty.
    view = (View) finder.findRequiredView(source, R.id.tv_data_empty, "field 'tvDataEmpty'");
    target.tvDataEmpty = (TextView) finder.castView(view, R.id.tv_data_empty, "field 'tvDataEmpty'");
    view = (View) finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = (PullToRefreshListView) finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.closeIv = null;
    target.search_et = null;
    target.search_tv = null;
    target.tvDataEmpty = null;
    target.plistview = null;
  }
}
