/*
 * Connects PhotoGraphActivity's five camera-screen views (captured-image view, three buttons and
 * the preview SurfaceView) to the views of an inflated source. Each id is looked up with
 * findRequiredView, which treats a missing view as an error naming the quoted field, and is cast
 * to the field's type. unbind nulls the same five fields, and bind must run before the activity
 * touches them.
 */
package com.ralravel.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class PhotoGraphActivity$$ViewBinder<T extends PhotoGraphActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_camera, "field 'imgCamera'");
    target.imgCamera = finder.castView(view, R.id.img_camera, "field 'imgCamera'");
    view = finder.findRequiredView(source, R.id.img_btn_shutter, "field 'imageButtonShutter'");
    target.imageButtonShutter = finder.castView(view, R.id.img_btn_shutter, "field 'imageButtonShutter'");
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imageButtonLeft'");
    target.imageButtonLeft = finder.castView(view, R.id.img_btn_left, "field 'imageButtonLeft'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imageButtonRight'");
    target.imageButtonRight = finder.castView(view, R.id.img_btn_right, "field 'imageButtonRight'");
    view = finder.findRequiredView(source, R.id.sfv_camera, "field 'sfvCamera'");
    target.sfvCamera = finder.castView(view, R.id.sfv_camera, "field 'sfvCamera'");
  }

  /**
   * Releases every field bind set; the target must not use them afterwards until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.imgCamera = null;
    target.imageButtonShutter = null;
    target.imageButtonLeft = null;
    target.imageButtonRight = null;
    target.sfvCamera = null;
  }
}
