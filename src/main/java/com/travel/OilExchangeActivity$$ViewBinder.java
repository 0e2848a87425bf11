/*
 * Looks up each of the six views that OilExchangeActivity's fields are bound to in the given
 * source, casts each view to its field's declared type and stores it on the target, then clears
 * those same fields on unbind.
 */
package com.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class OilExchangeActivity$$ViewBinder<T extends com.travel.OilExchangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the source, or the view is not of the
   * field's type, the finder throws and names the field in its message, so binding stops partway.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view =
        (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = (TextView) finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = (View) finder.findRequiredView(source, R.id.je_tv, "field 'je_tv'");
    target.je_tv = (TextView) finder.castView(view, R.id.je_tv, "field 'je_tv'");
    view = (View) finder.findRequiredView(source, R.id.tx_iv, "field 'tx_iv'");
    target.tx_iv = (TextView) finder.castView(view, R.id.tx_iv, "field 'tx_iv'");
    view = (View) finder.findRequiredView(source, R.id.ykdhgz_tv, "field 'ykdhgz_tv'");
    target.ykdhgz_tv = (TextView) finder.castView(view, R.id.ykdhgz_tv, "field 'ykdhgz_tv'");
  }

  /**
   * Nulls every bound reference so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.je_tv = null;
    target.tx_iv = null;
    target.ykdhgz_tv = null;
  }
}
