/*
 * Wires PhotosWaterfallActivity's views from its layout. bind looks up each required view by id
 * and casts it into the matching target field. It gives the back image a debounced click listener
 * that forwards to target.click. unbind clears the five field references but leaves that listener
 * in place.
 */
package com.travel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class PhotosWaterfallActivity$$ViewBinder<T extends com.travel.activity.PhotosWaterfallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.list_waterfall_left, "field 'listWaterfallLeft'");
    target.listWaterfallLeft = finder.castView(view, R.id.list_waterfall_left, "field 'listWaterfallLeft'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.list_waterfall_right, "field 'listWaterfallRight'");
    target.listWaterfallRight = finder.castView(view, R.id.list_waterfall_right, "field 'listWaterfallRight'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    // The back image has no field; only its listener is set, so the local view is the only
    // reference kept to it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.click(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listWaterfallLeft = null;
    target.tvDesc = null;
    target.scrollView = null;
    target.listWaterfallRight = null;
    target.tvTitle = null;
  }
}
