/*
 * Binds TripNoteListActivity's header, refresh and list widgets to its fields and sends clicks on
 * back, search and add to its click method.
 */
package com.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class TripNoteListActivity$$ViewBinder<T extends com.travel.activity.TripNoteListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a layout missing any of them fails in findRequiredView. For the two
   * header icons, the same view both fills a field and gets a click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    target.mSwiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'mSwiperelayout'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'click'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener collapses rapid repeated clicks, then calls click with the tapped
    // view. click uses the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'click'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.observableScrollView, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.observableScrollView, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'viewContainer'");
    target.viewContainer = finder.castView(view, R.id.view_container, "field 'viewContainer'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    // The add button has no field, only the click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_add_tripnots, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * Nulls the seven fields that bind set. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlParent = null;
    target.mSwiperelayout = null;
    target.imgBack = null;
    target.imgSearch = null;
    target.observableScrollView = null;
    target.viewContainer = null;
    target.tvTopTitle = null;
  }
}
