/*
 * A ButterKnife binder for TravelHotAdviceListActivity. bind looks up the title, back button,
 * swipe-refresh layout, recycler view and empty label by id and casts each one to its field type,
 * throwing an exception that names the field if a view is missing. unbind nulls the same five
 * fields. The ids and names must match the activity's @Bind fields.
 */
package com.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class TravelHotAdviceListActivity$$ViewBinder<T extends TravelHotAdviceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tv_data_empty'");
    target.tv_data_empty = finder.castView(view, R.id.tv_data_empty, "field 'tv_data_empty'");
  }

  /**
   * Clears only the field references; the listeners set in bindListener stay on the views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.tv_data_empty = null;
  }
}
