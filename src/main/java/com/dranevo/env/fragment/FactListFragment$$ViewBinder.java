/*
 * Connects a FactListFragment's plistview field to the view with id plistview found in the given
 * source on bind, and sets that field back to null on unbind.
 */
package com.dranevo.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class FactListFragment$$ViewBinder<T extends com.dranevo.env.fragment.FactListFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming plistview if the source has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.plistview = null;
  }
}
