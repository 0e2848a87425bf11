/*
 * Copies the four views a SearchSenseFragment uses from an inflated layout into its fields, and
 * clears them again on unbind, in ButterKnife's view binder form.
 */
package com.ralravel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class SearchSenseFragment$$ViewBinder<T extends SearchSenseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout, and castView converts the view to the
    // field's type. The quoted string names the field in that failure.
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tvDataEmpty'");
    target.tvDataEmpty = finder.castView(view, R.id.tv_data_empty, "field 'tvDataEmpty'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
  }

  @Override public void unbind(T target) {
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.tvDataEmpty = null;
    target.llProgress = null;
  }
}
