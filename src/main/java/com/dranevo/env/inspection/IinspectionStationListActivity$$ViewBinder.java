/*
 * Binds the station list screen's seven view fields to the views with matching ids in the given
 * source, and clears the same seven fields again on unbind.
 */
package com.dranevo.env.inspection;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class IinspectionStationListActivity$$ViewBinder<T extends com.dranevo.env.inspection.IinspectionStationListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the quoted field description
   * when the id is absent from the layout. castView then casts it to the field's declared type, so
   * a layout whose view type differs from the field's type fails here.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.zw_rl, "field 'zw_rl'");
    target.zw_rl = finder.castView(view, R.id.zw_rl, "field 'zw_rl'");
    view = finder.findRequiredView(source, R.id.zw_tv, "field 'zw_tv'");
    target.zw_tv = finder.castView(view, R.id.zw_tv, "field 'zw_tv'");
    view = finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = finder.castView(view, R.id.slideshow, "field 'slideshow'");
  }

  /**
   * Nulls every field set in bind, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.plistview = null;
    target.zw_rl = null;
    target.zw_tv = null;
    target.slideshow = null;
  }
}
