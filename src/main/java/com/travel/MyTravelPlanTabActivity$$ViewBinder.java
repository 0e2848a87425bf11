/*
 * Binds MyTravelPlanTabActivity's views for ButterKnife: bind fills the four view fields from
 * source and attaches a click handler to the release button, and unbind clears only those four
 * fields.
 */
package com.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class MyTravelPlanTabActivity$$ViewBinder<T extends MyTravelPlanTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the field, if its id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The release button is looked up but not stored; its listener forwards each click to
    // target.releaseClick.
    view = finder.findRequiredView(source, R.id.btn_release, "method 'releaseClick'");
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap calls releaseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.releaseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
    target.llEmpty = null;
  }
}
