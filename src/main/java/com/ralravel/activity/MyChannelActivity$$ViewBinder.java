/*
 * Connects MyChannelActivity's six view fields to the views of an inflated source. bind looks up
 * each id with findRequiredView, which treats a missing view as an error and names the quoted
 * field in its message, then castView converts the view to the field's declared type. unbind later
 * sets the same six fields back to null. bind must run before the activity reads any of these
 * fields.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dranevo.env.R;

public class MyChannelActivity$$ViewBinder<T extends MyChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'header_title_tv'");
    target.header_title_tv = finder.castView(view, R.id.header_title_tv, "field 'header_title_tv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'header_right_tv'");
    target.header_right_tv = finder.castView(view, R.id.header_right_tv, "field 'header_right_tv'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Clears exactly the fields bind assigned, so the views are no longer held by the activity;
   * after this the target must not use them until it is bound again.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.header_title_tv = null;
    target.header_right_tv = null;
    target.parent = null;
    target.swipe_target = null;
    target.swipeToLoadLayout = null;
  }
}
