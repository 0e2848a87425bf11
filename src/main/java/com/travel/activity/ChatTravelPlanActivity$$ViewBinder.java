/*
 * Wires the chat trip-plan list screen for Butter Knife: bind fills the plistview and noDataTv
 * fields and routes back-image clicks, through a debouncing listener, to clickBack.
 */
package com.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class ChatTravelPlanActivity$$ViewBinder<T extends ChatTravelPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    // The back image has no field on the target, so it is looked up only to attach the listener,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.plistview = null;
    target.noDataTv = null;
  }
}
