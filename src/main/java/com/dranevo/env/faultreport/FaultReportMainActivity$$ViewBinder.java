/*
 * Binds the six views that FaultReportMainActivity uses. bind looks each one up by resource id in
 * the given source, casts it to the field's type and stores it on the target. unbind clears the
 * same fields. The quoted field names only label errors: if a required view is missing from the
 * layout or has the wrong type, bind fails instead of leaving a null field.
 */
package com.dranevo.env.faultreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class FaultReportMainActivity$$ViewBinder<T extends com.dranevo.env.faultreport.FaultReportMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    view = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    view = finder.castView(view, R.id.title_text, "field 'textView'");
    target.textView = (TextView) view;
    // The view with id title_left_tv is stored in the field named title_right_tv, and the label
    // passed here follows the field, not the id.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_right_tv'");
    view = finder.castView(view, R.id.title_left_tv, "field 'title_right_tv'");
    target.title_right_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.qcjgzLy, "field 'qcjgzLy'");
    view = finder.castView(view, R.id.qcjgzLy, "field 'qcjgzLy'");
    target.qcjgzLy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hmdjcLy, "field 'hmdjcLy'");
    view = finder.castView(view, R.id.hmdjcLy, "field 'hmdjcLy'");
    target.hmdjcLy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zmclscLy, "field 'zmclscLy'");
    view = finder.castView(view, R.id.zmclscLy, "field 'zmclscLy'");
    target.zmclscLy = (LinearLayout) view;
  }

  /**
   * Nulling every field set in bind lets the target drop its view references, so this list must
   * match the fields bound above.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.title_right_tv = null;
    target.qcjgzLy = null;
    target.hmdjcLy = null;
    target.zmclscLy = null;
  }
}
