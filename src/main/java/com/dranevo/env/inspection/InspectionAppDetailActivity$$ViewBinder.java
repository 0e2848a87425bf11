/*
 * Binds the back image, title, left title text and ApplyDetailNewView of
 * InspectionAppDetailActivity by layout id, and nulls those four fields on unbind. bind finds each
 * required view in source and casts it to the field's declared type. A missing id makes
 * findRequiredView fail with the quoted field description.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;

public class InspectionAppDetailActivity$$ViewBinder<T extends com.dranevo.env.inspection.InspectionAppDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.apply_detail_view, "field 'apply_detail_view'");
    target.apply_detail_view = finder.castView(view, R.id.apply_detail_view, "field 'apply_detail_view'");
  }

  /**
   * Nulls the four bound fields so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.apply_detail_view = null;
  }
}
