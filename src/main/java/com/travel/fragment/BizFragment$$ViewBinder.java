/*
 * Connects BizFragment's three view fields to the views with matching ids in the inflated layout,
 * looking up and casting each one in turn. findRequiredView fails with an error naming the field
 * when an id is missing from the layout.
 */
package com.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class BizFragment$$ViewBinder<T extends com.travel.fragment.BizFragment> implements ButterKnife.ViewBinder<T> {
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
    // unbind clears the same three fields, so the fragment stops holding these views afterwards.
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.tv_data_empty = null;
  }
}
