/*
 * Binds ScenicScoreActivity's title, progress bar, rating bar, score text and submit button from
 * the layout. Clicks on the submit button and the back image go through debounced listeners to the
 * same target.click, which tells them apart by view id. unbind nulls the five fields, but both
 * listeners stay attached.
 */
package com.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.travel.custom.MyRatingBar;
import com.dranevo.env.R;

public class ScenicScoreActivity$$ViewBinder<T extends com.travel.activity.ScenicScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when the layout lacks the id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_progress_bar, "field 'llProgressBar'");
    target.llProgressBar = finder.castView(view, R.id.ll_progress_bar, "field 'llProgressBar'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_score_info, "field 'tvScoreInfo'");
    target.tvScoreInfo = finder.castView(view, R.id.tv_score_info, "field 'tvScoreInfo'");
    // The submit button is both a field and a click target, so one lookup fills the field and
    // receives the listener. This happens before view is reused for the back image.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'click'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.click(view);
        }
      });
    // The back image gets its own listener but no field, so unbind has nothing to clear for it.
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
    target.tvTitle = null;
    target.llProgressBar = null;
    target.ratingBar = null;
    target.tvScoreInfo = null;
    target.btnSubmit = null;
  }
}
