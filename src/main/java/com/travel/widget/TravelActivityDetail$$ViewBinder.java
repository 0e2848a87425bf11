/*
 * ButterKnife binder for TravelActivityDetail. It finds the swipe layout, the recycler list and
 * the empty-state text in the layout that the view's constructor inflates into itself, then casts
 * each view and assigns it to its field. unbind sets all three fields back to null. Binding runs
 * from the constructor right after inflation.
 */
package com.travel.widget;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class TravelActivityDetail$$ViewBinder<T extends TravelActivityDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with the field name in the error.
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
