/*
 * Connects ReleasePlanActivity to its layout: bind looks up each required view by id, stores it in
 * the matching activity field, and routes clicks and title edits to the activity's handlers.
 * unbind clears the same fields afterwards. Four views send their clicks to target.onclick, which
 * tells them apart by view id, and the title field sends every text change to target.titleChanged.
 */
package com.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyScrollView;

/**
 * Typed on the activity class, so target gives direct access to its package-visible fields and
 * handlers.
 */
public class ReleasePlanActivity$$ViewBinder<T extends ReleasePlanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field when an id is missing from
   * the layout, so a renamed or removed view id breaks binding at startup and not later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_rv, "field 'sortRv'");
    target.sortRv = finder.castView(view, R.id.sort_rv, "field 'sortRv'");
    view = finder.findRequiredView(source, R.id.tv_desc_location, "field 'tvAcceptLocation' and method 'onclick'");
    target.tvAcceptLocation = finder.castView(view, R.id.tv_desc_location, "field 'tvAcceptLocation'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollview, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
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
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.title_text, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tvProcess'");
    target.tvProcess = finder.castView(view, R.id.tv_process, "field 'tvProcess'");
    view = finder.findRequiredView(source, R.id.tv_title_nums, "field 'tvTitleNums'");
    target.tvTitleNums = finder.castView(view, R.id.tv_title_nums, "field 'tvTitleNums'");
    // Only onTextChanged forwards to the activity. It also fires when code calls setText on this
    // field, so initView filling in a saved title already runs titleChanged.
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'titleChanged'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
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
    // The back button is bound only for its click and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding; the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.sortRv = null;
    target.tvAcceptLocation = null;
    target.myScrollView = null;
    target.llProgress = null;
    target.tvContent = null;
    target.tvSubmit = null;
    target.tvTopTitle = null;
    target.tvProcess = null;
    target.tvTitleNums = null;
    target.etTitle = null;
  }
}
