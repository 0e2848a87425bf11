/*
 * Wires the views of MyPosterViweActivity's layout into its fields, and clears them again, through
 * ButterKnife's ViewBinder contract. bind looks up each id in source, casts the view to the
 * field's declared type and assigns it. unbind sets the same seven fields back to null.
 */
package com.dranevo.env.fissionshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class MyPosterViweActivity$$ViewBinder<T extends MyPosterViweActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description when the id is missing from
   * source, so every id here must exist in the layout. castView then gives an ImageView or
   * TextView to match the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'wdyq_tv'");
    target.wdyq_tv = finder.castView(view, R.id.title_left_tv, "field 'wdyq_tv'");
    view = finder.findRequiredView(source, R.id.poster_iv, "field 'poster_iv'");
    target.poster_iv = finder.castView(view, R.id.poster_iv, "field 'poster_iv'");
    view = finder.findRequiredView(source, R.id.wx_iv, "field 'wx_iv'");
    target.wx_iv = finder.castView(view, R.id.wx_iv, "field 'wx_iv'");
    view = finder.findRequiredView(source, R.id.pyq_iv, "field 'pyq_iv'");
    target.pyq_iv = finder.castView(view, R.id.pyq_iv, "field 'pyq_iv'");
    view = finder.findRequiredView(source, R.id.qq_iv, "field 'qq_iv'");
    target.qq_iv = finder.castView(view, R.id.qq_iv, "field 'qq_iv'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.wdyq_tv = null;
    target.poster_iv = null;
    target.wx_iv = null;
    target.pyq_iv = null;
    target.qq_iv = null;
  }
}
