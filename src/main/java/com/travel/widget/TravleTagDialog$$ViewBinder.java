/*
 * Fills the dialog's four view fields from the views found under source and clears them again on
 * unbind. bind must run before any of these fields is read, because unbind and a fresh object both
 * leave them null.
 */
package com.travel.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravleTagDialog$$ViewBinder<T extends com.travel.widget.TravleTagDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is not under source, so the
    // dialog layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.close_iv, "field 'close_iv'");
    target.close_iv = finder.castView(view, R.id.close_iv, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv'");
    target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
    view = finder.findRequiredView(source, R.id.activity_tag_rv, "field 'activity_tag_rv'");
    target.activity_tag_rv = finder.castView(view, R.id.activity_tag_rv, "field 'activity_tag_rv'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.close_iv = null;
    target.confirm_tv = null;
    target.activity_tag_rv = null;
  }
}
