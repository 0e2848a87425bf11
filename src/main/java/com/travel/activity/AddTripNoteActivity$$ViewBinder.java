/*
 * Binds the trip-note screen's views to the activity fields that ButterKnife fills, and routes
 * their events to the activity's handlers. bind looks up each id in the source, casts it to the
 * field's type and stores it. It also attaches debounced click listeners to four views and a text
 * watcher to the title box. unbind clears the stored view fields afterwards.
 */
package com.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class AddTripNoteActivity$$ViewBinder<T extends AddTripNoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here with the
   * quoted field or method name in the error, before the activity ever reads the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc_location, "field 'tvDescLocation' and method 'onclick'");
    target.tvDescLocation = finder.castView(view, R.id.tv_desc_location, "field 'tvDescLocation'");
    // All four clickable views share onclick, which tells them apart by view id; the debouncing
    // wrapper ignores repeat clicks that arrive before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollview, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onclick'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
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
    view = finder.findRequiredView(source, R.id.sort_rv, "field 'sortRv'");
    target.sortRv = finder.castView(view, R.id.sort_rv, "field 'sortRv'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tvProcess'");
    target.tvProcess = finder.castView(view, R.id.tv_process, "field 'tvProcess'");
    view = finder.findRequiredView(source, R.id.tv_title_nums, "field 'tvTitleNums'");
    target.tvTitleNums = finder.castView(view, R.id.tv_title_nums, "field 'tvTitleNums'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'titleChanged'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
          CharSequence p0, int p1, int p2, int p3) {
        target.titleChanged(p0);
      }

      @Override public void beforeTextChanged(
          CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The back button is bound for its click only and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls the ten bound fields so the activity no longer holds the views; the listeners attached
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvDescLocation = null;
    target.tvTitle = null;
    target.llProgress = null;
    target.myScrollView = null;
    target.tvContent = null;
    target.tvSubmit = null;
    target.sortRv = null;
    target.tvProcess = null;
    target.tvTitleNums = null;
    target.etTitle = null;
  }
}
