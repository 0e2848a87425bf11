/*
 * Connects a ChannelActivity's views to its fields and sends their clicks to its click method.
 * bind looks up each view by id in source, casts it into the matching field, and attaches a
 * debouncing listener to four ids. unbind clears the five view fields. bind has to run before the
 * activity uses any of these fields.
 */
package com.ralravel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class ChannelActivity$$ViewBinder<T extends ChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout that was set.
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.header_right_iv1, "field 'imgHeaderRight' and method 'click'");
    target.imgHeaderRight = finder.castView(view, R.id.header_right_iv1, "field 'imgHeaderRight'");
    // The debouncing listener ignores rapid repeat taps, so one tap triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
    target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.header_title_tv, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // These three ids are looked up only to attach a listener and are stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left_tv, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.channel_name, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.att_name, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click(view);
      }
    });
  }

  /**
   * The click listeners stay attached to their views; only the activity's references to the views
   * are dropped.
   */
  @Override public void unbind(T target) {
    target.m_swiperelayout = null;
    target.imgHeaderRight = null;
    target.m_listview = null;
    target.tvHeaderTitle = null;
    target.parent = null;
  }
}
