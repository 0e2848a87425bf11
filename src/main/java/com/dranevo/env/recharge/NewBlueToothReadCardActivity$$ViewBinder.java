/*
 * Looks up six required views by id in source and assigns each, cast to its field type, to the
 * matching field of a NewBlueToothReadCardActivity; unbind clears the same six fields.
 */
package com.dranevo.env.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class NewBlueToothReadCardActivity$$ViewBinder<T extends NewBlueToothReadCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup takes a field description used when the id is missing, and castView then converts
   * the view to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
    target.state_tv = finder.castView(view, R.id.state_tv, "field 'state_tv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.loading_iv1, "field 'loading_iv1'");
    target.loading_iv1 = finder.castView(view, R.id.loading_iv1, "field 'loading_iv1'");
    view = finder.findRequiredView(source, R.id.loading_iv2, "field 'loading_iv2'");
    target.loading_iv2 = finder.castView(view, R.id.loading_iv2, "field 'loading_iv2'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.btn = null;
    target.title_text = null;
    target.state_tv = null;
    target.title_back_img = null;
    target.loading_iv1 = null;
    target.loading_iv2 = null;
  }
}
