/*
 * Connects the views of a Channel4FCreateActivity layout to its package-visible fields.
 * ButterKnife's finder looks each one up by resource id and casts it to the field's declared type.
 * bind must run after the layout is set, because every lookup is required and reports the field
 * name given in its description string when the id is absent. unbind clears the same eight fields
 * so the views are no longer held.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class Channel4FCreateActivity$$ViewBinder<T extends Channel4FCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches. Each pair of calls assigns one field, so adding a
   * bound field means adding a pair here and a matching null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'header_title_tv'");
    target.header_title_tv = finder.castView(view, R.id.header_title_tv, "field 'header_title_tv'");
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.ly_empty, "field 'ly_empty'");
    target.ly_empty = finder.castView(view, R.id.ly_empty, "field 'ly_empty'");
    view = finder.findRequiredView(source, R.id.img_iv, "field 'img_iv'");
    target.img_iv = finder.castView(view, R.id.img_iv, "field 'img_iv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Only drops the field references, in the same set that bind filled.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.header_title_tv = null;
    target.m_swiperelayout = null;
    target.m_listview = null;
    target.ly_empty = null;
    target.img_iv = null;
    target.tv_empty = null;
    target.parent = null;
  }
}
