/*
 * Fills the swipe layout, list and empty-text fields of a MyCreateActivityFragment from its
 * inflated view, and sets them back to null on unbind; ButterKnife.bind(this, view) in the
 * fragment reaches this binder.
 */
package com.travel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class MyCreateActivityFragment$$ViewBinder<T extends com.travel.fragment.MyCreateActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source as a required view, so a layout without it fails here; castView
   * then converts the view to the field's type, and the quoted field name goes into the error
   * text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tv_data_empty'");
    target.tv_data_empty = finder.castView(view, R.id.tv_data_empty, "field 'tv_data_empty'");
  }

  @Override public void unbind(T target) {
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.tv_data_empty = null;
  }
}
