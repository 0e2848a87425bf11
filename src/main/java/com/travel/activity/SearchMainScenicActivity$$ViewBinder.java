/*
 * Wires a SearchMainScenicActivity to its inflated layout. bind looks up four views by id, casts
 * them into the activity's fields, and routes clicks on five views to the activity's single
 * click(View) handler; unbind clears those fields again. The lookups are required, so a layout
 * missing any listed id fails during binding rather than later.
 */
package com.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class SearchMainScenicActivity$$ViewBinder<T extends SearchMainScenicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; tv_selected_city is both a bound field and a click
    // source, so it also gets a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_selected_city, "field 'tvSelectedCity' and method 'click'");
    target.tvSelectedCity = (TextView) finder.castView(view, R.id.tv_selected_city, "field 'tvSelectedCity'");
    // Debouncing listeners drop a second click that arrives before the first has been dispatched,
    // so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_data_empty, "field 'tvDataEmpty'");
    target.tvDataEmpty = (TextView) finder.castView(view, R.id.tv_data_empty, "field 'tvDataEmpty'");
    view = (View) finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = (SwipeRefreshLayout) finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = (View) finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = (SameRecyclerView) finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = (View) finder.findRequiredView(source, R.id.search_tv, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.closeIv, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_et, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_map, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the click listeners set in bind stay on their views.
    target.tvSelectedCity = null;
    target.tvDataEmpty = null;
    target.m_swiperelayout = null;
    target.m_listview = null;
  }
}
