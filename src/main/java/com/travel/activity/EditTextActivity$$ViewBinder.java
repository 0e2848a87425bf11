/*
 * Connects EditTextActivity to its layout: each of four views is looked up by id in source, cast
 * to its field's type and stored on target. The back and submit views get click listeners that
 * forward to onclick, and the text field gets a watcher that forwards to titleChanged. unbind sets
 * the same four fields back to null.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class EditTextActivity$$ViewBinder<T extends com.travel.activity.EditTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'imgBack' and method 'onclick'");
    target.imgBack = finder.castView(view, R.id.title_back_img, "field 'imgBack'");
    // Back and submit share one handler method; onclick tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'titleChanged'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, handing titleChanged the current text; the before and after
        // callbacks are empty.
        target.titleChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.title_submit_img, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = finder.castView(view, R.id.title_submit_img, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.imgBack = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
