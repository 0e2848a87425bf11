/*
 * Binds FindFragmentItem's refresh layout, list and progress views by id from source into its
 * fields, and each lookup fails if its id is absent. unbind sets the same three fields back to
 * null.
 */
package com.ralravel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class FindFragmentItem$$ViewBinder<T extends FindFragmentItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
  }

  @Override public void unbind(T target) {
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.llProgress = null;
  }
}
