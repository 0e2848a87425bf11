/*
 * Sets the menu's one list field from the view with id m_listview, failing through
 * findRequiredView if that id is absent, and sets the field back to null on unbind.
 */
package com.travel.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TripListMenu$$ViewBinder<T extends com.travel.widget.TripListMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.m_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
