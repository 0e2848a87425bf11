/*
 * Binds and clears the only two view fields of InformationChangeListActivity: the back image and
 * the title text. bind throws if either id is missing from the source. unbind nulls the same two
 * fields, so both methods must list the same fields.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InformationChangeListActivity$$ViewBinder<T extends InformationChangeListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
  }
}
