/*
 * Binds the fragment's pull-to-refresh list from its layout into plistview by id, and clears that
 * field on unbind, following ButterKnife's ViewBinder contract.
 */
package com.dranevo.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.plistview = null;
  }
}
