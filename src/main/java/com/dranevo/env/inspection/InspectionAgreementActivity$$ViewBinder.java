/*
 * Binds the five views of InspectionAgreementActivity to its fields by layout id, and clears them
 * again on unbind. bind looks up each id in source through the finder and casts the view to the
 * field's declared type. unbind nulls the same five fields so the activity no longer holds its
 * views.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InspectionAgreementActivity$$ViewBinder<T extends com.dranevo.env.inspection.InspectionAgreementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * in that failure, so each id must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.noTv, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.noTv, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.submitTv = null;
    target.noTv = null;
    target.webview = null;
  }
}
