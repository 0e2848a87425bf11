/*
 * Binds the fields of an InfoChangeNo to the views with matching ids: a type label, a letter
 * section with its image, the agreement checkbox and text, and the submit button. unbind nulls the
 * same six fields.
 */
package com.dranevo.env.custom.infochange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InfoChangeNo$$ViewBinder<T extends InfoChangeNo> implements ButterKnife.ViewBinder<T> {
  /**
   * castView returns the field's own type, so each id must resolve to a view of that type. For
   * example, bkxyCb must be a CheckBox and letter_ly a LinearLayout. Every lookup is required, so
   * a missing id fails the bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_type, "field 'select_type'");
    target.select_type = finder.castView(view, R.id.select_type, "field 'select_type'");
    view = finder.findRequiredView(source, R.id.letter_ly, "field 'letter_ly'");
    target.letter_ly = finder.castView(view, R.id.letter_ly, "field 'letter_ly'");
    view = finder.findRequiredView(source, R.id.letter_iv, "field 'letter_iv'");
    target.letter_iv = finder.castView(view, R.id.letter_iv, "field 'letter_iv'");
    view = finder.findRequiredView(source, R.id.bkxyCb, "field 'bkxyCb'");
    target.bkxyCb = finder.castView(view, R.id.bkxyCb, "field 'bkxyCb'");
    view = finder.findRequiredView(source, R.id.bkxyTv, "field 'bkxyTv'");
    target.bkxyTv = finder.castView(view, R.id.bkxyTv, "field 'bkxyTv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Drops the target's references to these views after binding. It does not detach the views.
   */
  @Override public void unbind(T target) {
    target.select_type = null;
    target.letter_ly = null;
    target.letter_iv = null;
    target.bkxyCb = null;
    target.bkxyTv = null;
    target.submit_tv = null;
  }
}
