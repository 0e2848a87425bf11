/*
 * Connects the five view fields of TravelMyAttentionListActivity to the views with the matching
 * layout ids and clears them again. bind finds each required view in source, casts it to the
 * field's type and stores it on target. unbind nulls the same fields. bind has to run before the
 * activity uses the list, the refresh layout or the empty-state text.
 */
package com.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class TravelMyAttentionListActivity$$ViewBinder<T extends TravelMyAttentionListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type is reported with the field name given in the
   * description string.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = (SwipeRefreshLayout) finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = (SameRecyclerView) finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.tv_data_empty, "field 'tv_data_empty'");
    target.tv_data_empty = (TextView) finder.castView(view, R.id.tv_data_empty, "field 'tv_data_empty'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops referring to those views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.tv_data_empty = null;
  }
}
