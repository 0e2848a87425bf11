/*
 * Connects the six TextView fields of an InfoChangeHas to the views with matching ids, and clears
 * them again afterwards. bind looks each id up through the ButterKnife finder and casts the result
 * into its field. unbind nulls the same six fields so the target no longer holds the views.
 */
package com.dranevo.env.custom.infochange;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InfoChangeHas$$ViewBinder<T extends InfoChangeHas> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so if the layout lacks any of these ids, binding fails at that
   * point instead of leaving a null field. The quoted string names the field for that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.has_time, "field 'has_time'");
    target.has_time = finder.castView(view, R.id.has_time, "field 'has_time'");
    view = finder.findRequiredView(source, R.id.has_name, "field 'has_name'");
    target.has_name = finder.castView(view, R.id.has_name, "field 'has_name'");
    view = finder.findRequiredView(source, R.id.has_phone, "field 'has_phone'");
    target.has_phone = finder.castView(view, R.id.has_phone, "field 'has_phone'");
    view = finder.findRequiredView(source, R.id.has_idCard, "field 'has_idCard'");
    target.has_idCard = finder.castView(view, R.id.has_idCard, "field 'has_idCard'");
    view = finder.findRequiredView(source, R.id.has_address, "field 'has_address'");
    target.has_address = finder.castView(view, R.id.has_address, "field 'has_address'");
    view = finder.findRequiredView(source, R.id.re_edit, "field 're_edit'");
    target.re_edit = finder.castView(view, R.id.re_edit, "field 're_edit'");
  }

  /**
   * Only clears references on the target. The views themselves stay in the hierarchy.
   */
  @Override public void unbind(T target) {
    target.has_time = null;
    target.has_name = null;
    target.has_phone = null;
    target.has_idCard = null;
    target.has_address = null;
    target.re_edit = null;
  }
}
