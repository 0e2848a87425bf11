/*
 * ButterKnife binder for TravelHomeSubHead: bind finds the title, subtitle and "more" views by id
 * in the source and casts them into the target's fields. Each lookup requires the view to exist.
 * unbind sets all three fields back to null.
 */
package com.travel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelHomeSubHead$$ViewBinder<T extends TravelHomeSubHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_sub_title, "field 'head_sub_title'");
    target.head_sub_title = finder.castView(view, R.id.head_sub_title, "field 'head_sub_title'");
    view = finder.findRequiredView(source, R.id.head_more, "field 'head_more'");
    target.head_more = finder.castView(view, R.id.head_more, "field 'head_more'");
  }

  /**
   * Clears every field bind filled, releasing the target's references to its views.
   */
  @Override public void unbind(T target) {
    target.head_title = null;
    target.head_sub_title = null;
    target.head_more = null;
  }
}
