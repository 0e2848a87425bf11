/*
 * ButterKnife binder for TravleActivityDetailSortDialog: bind finds the title, close icon, confirm
 * text and sort list by id in the dialog's content and casts them into its fields. Because every
 * view is required, the dialog's layout must contain all four ids. unbind clears the four fields.
 */
package com.travel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravleActivityDetailSortDialog$$ViewBinder<T extends TravleActivityDetailSortDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.close_iv, "field 'close_iv'");
    target.close_iv = finder.castView(view, R.id.close_iv, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv'");
    target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
    view = finder.findRequiredView(source, R.id.sort_rv, "field 'sort_rv'");
    target.sort_rv = finder.castView(view, R.id.sort_rv, "field 'sort_rv'");
  }

  /**
   * Nulls each field bind set, so the dialog drops its references to those views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.close_iv = null;
    target.confirm_tv = null;
    target.sort_rv = null;
  }
}
