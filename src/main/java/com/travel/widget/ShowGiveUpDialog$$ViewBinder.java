/*
 * ButterKnife binder that looks up three required views in the dialog's content and assigns them,
 * cast to each field's type, onto ShowGiveUpDialog. ShowGiveUpDialog.onCreate triggers bind
 * through ButterKnife.bind(this) after setContentView, so these ids must exist in that layout.
 * unbind clears the same three fields.
 */
package com.travel.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ShowGiveUpDialog$$ViewBinder<T extends ShowGiveUpDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_giveup_content, "field 'tvGiveUpContent'");
    target.tvGiveUpContent = finder.castView(view, R.id.tv_giveup_content, "field 'tvGiveUpContent'");
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btnYes'");
    target.btnYes = finder.castView(view, R.id.btn_yes, "field 'btnYes'");
  }

  @Override public void unbind(T target) {
    target.tvGiveUpContent = null;
    target.btnNo = null;
    target.btnYes = null;
  }
}
