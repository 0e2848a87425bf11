/*
 * Fills the ten view fields of a VedioActivity from its layout and clears them again; ButterKnife
 * calls bind once the content view exists and unbind when the bindings are dropped. Each field is
 * looked up by ID in source, cast to the type it is declared with, and stored on the target.
 * findRequiredView fails when an ID is absent, and the quoted field description names the field in
 * that error.
 */
package com.travel.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.ImgMyProgressBar;

public class VedioActivity$$ViewBinder<T extends VedioActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every pair of calls: find by ID, then cast to the type of
   * the field it is assigned to, so a layout widget of the wrong class fails here rather than at
   * first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview'");
    target.mCameraPreview = finder.castView(view, R.id.camera_preview, "field 'mCameraPreview'");
    view = finder.findRequiredView(source, R.id.play_preview, "field 'playPreview'");
    target.playPreview = finder.castView(view, R.id.play_preview, "field 'playPreview'");
    view = finder.findRequiredView(source, R.id.record_shutter, "field 'mShutter'");
    target.mShutter = finder.castView(view, R.id.record_shutter, "field 'mShutter'");
    view = finder.findRequiredView(source, R.id.record_left, "field 'recodeLeft'");
    target.recodeLeft = finder.castView(view, R.id.record_left, "field 'recodeLeft'");
    view = finder.findRequiredView(source, R.id.record_right, "field 'recodeRight'");
    target.recodeRight = finder.castView(view, R.id.record_right, "field 'recodeRight'");
    view = finder.findRequiredView(source, R.id.tv_min_s, "field 'tvMinS'");
    target.tvMinS = finder.castView(view, R.id.tv_min_s, "field 'tvMinS'");
    view = finder.findRequiredView(source, R.id.timestamp_minute_prefix, "field 'mMinutePrefix'");
    target.mMinutePrefix = finder.castView(view, R.id.timestamp_minute_prefix, "field 'mMinutePrefix'");
    view = finder.findRequiredView(source, R.id.timestamp_minute_text, "field 'mMinuteText'");
    target.mMinuteText = finder.castView(view, R.id.timestamp_minute_text, "field 'mMinuteText'");
    view = finder.findRequiredView(source, R.id.timestamp_second_prefix, "field 'mSecondPrefix'");
    target.mSecondPrefix = finder.castView(view, R.id.timestamp_second_prefix, "field 'mSecondPrefix'");
    view = finder.findRequiredView(source, R.id.timestamp_second_text, "field 'mSecondText'");
    target.mSecondText = finder.castView(view, R.id.timestamp_second_text, "field 'mSecondText'");
  }

  /**
   * Must clear the same fields bind sets; a field bound above but missing here would keep a
   * reference to its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCameraPreview = null;
    target.playPreview = null;
    target.mShutter = null;
    target.recodeLeft = null;
    target.recodeRight = null;
    target.tvMinS = null;
    target.mMinutePrefix = null;
    target.mMinuteText = null;
    target.mSecondPrefix = null;
    target.mSecondText = null;
  }
}
