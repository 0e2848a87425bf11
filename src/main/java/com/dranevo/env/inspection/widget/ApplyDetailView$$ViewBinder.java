/*
 * Connects the views of an inflated ApplyDetailView layout to the target's package-private fields,
 * and later releases them. ButterKnife.bind reaches this class through the $$ViewBinder suffix on
 * the target's class name. bind runs once, after the layout is inflated, and unbind drops the same
 * nine references.
 */
package com.dranevo.env.inspection.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ApplyDetailView$$ViewBinder<T extends ApplyDetailView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the nine ids is looked up with findRequiredView, which fails with the quoted field
   * description if the id is absent from source. castView then converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_rl, "field 'head_rl'");
    target.head_rl = finder.castView(view, R.id.head_rl, "field 'head_rl'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.ddh_tv, "field 'ddh_tv'");
    target.ddh_tv = finder.castView(view, R.id.ddh_tv, "field 'ddh_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.time_label, "field 'time_label'");
    target.time_label = finder.castView(view, R.id.time_label, "field 'time_label'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.njwts_ly, "field 'njwts_ly'");
    target.njwts_ly = finder.castView(view, R.id.njwts_ly, "field 'njwts_ly'");
    view = finder.findRequiredView(source, R.id.ydnjwts_tv, "field 'ydnjwts_tv'");
    target.ydnjwts_tv = finder.castView(view, R.id.ydnjwts_tv, "field 'ydnjwts_tv'");
  }

  /**
   * Nulling every field lets the target stop holding its views; any use of them after this sees
   * null.
   */
  @Override public void unbind(T target) {
    target.head_rl = null;
    target.price_tv = null;
    target.cph_tv = null;
    target.ddh_tv = null;
    target.name_tv = null;
    target.time_label = null;
    target.time_tv = null;
    target.njwts_ly = null;
    target.ydnjwts_tv = null;
  }
}
