/*
 * ButterKnife binder for TravleSignUpContactDialog: bind finds the name, phone and ID-number
 * fields, the ID row, and the cancel and confirm texts by id, then casts each into the dialog's
 * fields. The ID views are required even when the dialog hides that row, so the layout must always
 * contain them. unbind sets all six fields back to null.
 */
package com.travel.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravleSignUpContactDialog$$ViewBinder<T extends TravleSignUpContactDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name_et, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phone_et'");
    target.phone_et = finder.castView(view, R.id.phone_et, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.idCard_et, "field 'idCard_et'");
    target.idCard_et = finder.castView(view, R.id.idCard_et, "field 'idCard_et'");
    view = finder.findRequiredView(source, R.id.idCard_ly, "field 'idCard_ly'");
    target.idCard_ly = finder.castView(view, R.id.idCard_ly, "field 'idCard_ly'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
    target.cancel_tv = finder.castView(view, R.id.cancel_tv, "field 'cancel_tv'");
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv'");
    target.confirm_tv = finder.castView(view, R.id.confirm_tv, "field 'confirm_tv'");
  }

  /**
   * Clears all six fields bind filled, so the dialog no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.name_et = null;
    target.phone_et = null;
    target.idCard_et = null;
    target.idCard_ly = null;
    target.cancel_tv = null;
    target.confirm_tv = null;
  }
}
