/*
 * Copies the two title views of the red packet screen into the target activity's fields when bind
 * runs, failing through findRequiredView if either id is absent from the source, and sets both
 * fields back to null in unbind.
 */
package com.dranevo.env.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class OpenRedBagActivity$$ViewBinder<T extends com.dranevo.env.activity.OpenRedBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
  }
}
