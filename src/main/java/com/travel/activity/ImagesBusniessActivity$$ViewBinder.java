/*
 * Connects ImagesBusniessActivity to its layout: each of five views is looked up by id in source,
 * cast to its field's type and stored on target. Only the header's right-hand text view gets a
 * click listener, which forwards to click. unbind sets the same five fields back to null.
 */
package com.travel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class ImagesBusniessActivity$$ViewBinder<T extends com.travel.activity.ImagesBusniessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so all five views
    // must be present in the layout.
    view = finder.findRequiredView(source, R.id.image_check_viewpager, "field 'image_check_viewpager'");
    target.image_check_viewpager = finder.castView(view, R.id.image_check_viewpager, "field 'image_check_viewpager'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'tvHeadRight' and method 'click'");
    target.tvHeadRight = finder.castView(view, R.id.header_right_tv, "field 'tvHeadRight'");
    // click still checks the view id and that channel is set before acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_framelayout, "field 'image_framelayout'");
    target.image_framelayout = finder.castView(view, R.id.image_framelayout, "field 'image_framelayout'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_header, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.header_title_tv, "field 'tvHeader'");
  }

  @Override
  public void unbind(T target) {
    target.image_check_viewpager = null;
    target.tvHeadRight = null;
    target.image_framelayout = null;
    target.llHead = null;
    target.tvHeader = null;
  }
}
