/*
 * Connects the info-editing screen to its layout. bind looks up each required view by id, casts it
 * into the matching field of the target activity, and attaches listeners that forward clicks from
 * the back image and the five row containers to target.click. unbind clears only the seven view
 * fields.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

/**
 * The type parameter lets this binder fill any subclass of the activity, since it only touches
 * fields and the click method that the activity declares.
 */
public class BusinessChanneUpdateInfoActivity$$ViewBinder<T extends BusinessChanneUpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // member in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    // The back image is the only view that is both kept in a field and given a click listener, so
    // one lookup serves both.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'imgBack' and method 'click'");
    target.imgBack = finder.castView(view, R.id.title_back_img, "field 'imgBack'");
    // ButterKnife's debouncing listener drops further clicks until the next main-thread post
    // re-enables it. Two quick taps therefore reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_abstract, "field 'tvAbstract'");
    target.tvAbstract = finder.castView(view, R.id.tv_abstract, "field 'tvAbstract'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_photos, "field 'tvPhotos'");
    target.tvPhotos = finder.castView(view, R.id.tv_photos, "field 'tvPhotos'");
    // The row containers are looked up only to attach listeners and are kept in no field, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_icon, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_desc, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_abstract, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photos, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Listeners set in bind stay on the views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.imgBack = null;
    target.imgIcon = null;
    target.tvDesc = null;
    target.tvAbstract = null;
    target.tvCoupon = null;
    target.tvPhotos = null;
  }
}
