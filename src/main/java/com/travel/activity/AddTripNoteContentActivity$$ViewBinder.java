/*
 * Wires the note-editing screen's views for Butter Knife: bind looks up each required view by id
 * in the source, casts it into the target's field and attaches listeners that call back into the
 * activity, and unbind clears those four fields.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class AddTripNoteContentActivity$$ViewBinder<T extends AddTripNoteContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'imgBack' and method 'onclick'");
    target.imgBack = finder.castView(view, R.id.title_back_img, "field 'imgBack'");
    // Back and submit share one handler, onclick, which tells them apart by view id; the
    // debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    // Only onTextChanged is forwarded, passing the new text to titleChanged on every edit,
    // including the one caused by setText in the activity's initView.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'titleChanged'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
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
      @Override public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.imgBack = null;
    target.etContent = null;
    target.tvSubmit = null;
  }
}
