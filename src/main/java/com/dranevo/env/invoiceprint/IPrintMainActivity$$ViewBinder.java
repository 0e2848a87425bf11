/*
 * Binds the views of an IPrintMainActivity layout into its fields and clears them again. bind
 * finds each id under source through the Finder and casts it to the field's declared type. unbind
 * sets the same fields back to null. Both methods cover the same twenty-four fields, so a field
 * added to one side needs its twin on the other.
 */
package com.dranevo.env.invoiceprint;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class IPrintMainActivity$$ViewBinder<T extends com.dranevo.env.invoiceprint.IPrintMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and stop at the first failure. findRequiredView throws when an id
   * is absent under source, and the quoted text names the field in the message. Fields handled
   * before the failing id stay set; the rest keep their old values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each found view between its lookup and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    // castView returns the view typed to match the field, here an ImageView. If the view has
    // another type it fails, using the same field text.
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The field right_text is filled from the view with id title_left_tv. The description text
    // carries the field name, not the id, so error messages name right_text.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'right_text'");
    target.right_text = finder.castView(view, R.id.title_left_tv, "field 'right_text'");
    view = finder.findRequiredView(source, R.id.ghclTv, "field 'ghclTv'");
    target.ghclTv = finder.castView(view, R.id.ghclTv, "field 'ghclTv'");
    view = finder.findRequiredView(source, R.id.cphLy, "field 'cphLy'");
    target.cphLy = finder.castView(view, R.id.cphLy, "field 'cphLy'");
    view = finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
    target.cphTv = finder.castView(view, R.id.cphTv, "field 'cphTv'");
    view = finder.findRequiredView(source, R.id.etcNoTv, "field 'etcNoTv'");
    target.etcNoTv = finder.castView(view, R.id.etcNoTv, "field 'etcNoTv'");
    view = finder.findRequiredView(source, R.id.etcTypeTv, "field 'etcTypeTv'");
    target.etcTypeTv = finder.castView(view, R.id.etcTypeTv, "field 'etcTypeTv'");
    view = finder.findRequiredView(source, R.id.printTypeTv, "field 'printTypeTv'");
    target.printTypeTv = finder.castView(view, R.id.printTypeTv, "field 'printTypeTv'");
    // xfLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.xfLine, "field 'xfLine'");
    target.xfLine = view;
    view = finder.findRequiredView(source, R.id.xfLy, "field 'xfLy'");
    target.xfLy = finder.castView(view, R.id.xfLy, "field 'xfLy'");
    view = finder.findRequiredView(source, R.id.dyfsRg, "field 'dyfsRg'");
    target.dyfsRg = finder.castView(view, R.id.dyfsRg, "field 'dyfsRg'");
    view = finder.findRequiredView(source, R.id.aypRb, "field 'aypRb'");
    target.aypRb = finder.castView(view, R.id.aypRb, "field 'aypRb'");
    view = finder.findRequiredView(source, R.id.fppRb, "field 'fppRb'");
    target.fppRb = finder.castView(view, R.id.fppRb, "field 'fppRb'");
    view = finder.findRequiredView(source, R.id.dyDateLabel, "field 'dyDateLabel'");
    target.dyDateLabel = finder.castView(view, R.id.dyDateLabel, "field 'dyDateLabel'");
    view = finder.findRequiredView(source, R.id.sDateTv, "field 'sDateTv'");
    target.sDateTv = finder.castView(view, R.id.sDateTv, "field 'sDateTv'");
    view = finder.findRequiredView(source, R.id.eDateTv, "field 'eDateTv'");
    target.eDateTv = finder.castView(view, R.id.eDateTv, "field 'eDateTv'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.blxz_tv, "field 'blxz_tv'");
    target.blxz_tv = finder.castView(view, R.id.blxz_tv, "field 'blxz_tv'");
    view = finder.findRequiredView(source, R.id.dyxxLy, "field 'dyxxLy'");
    target.dyxxLy = finder.castView(view, R.id.dyxxLy, "field 'dyxxLy'");
    view = finder.findRequiredView(source, R.id.dyDateTv, "field 'dyDateTv'");
    target.dyDateTv = finder.castView(view, R.id.dyDateTv, "field 'dyDateTv'");
    view = finder.findRequiredView(source, R.id.dyMoneyTv, "field 'dyMoneyTv'");
    target.dyMoneyTv = finder.castView(view, R.id.dyMoneyTv, "field 'dyMoneyTv'");
    view = finder.findRequiredView(source, R.id.xfmxTv, "field 'xfmxTv'");
    target.xfmxTv = finder.castView(view, R.id.xfmxTv, "field 'xfmxTv'");
    view = finder.findRequiredView(source, R.id.printTv, "field 'printTv'");
    target.printTv = finder.castView(view, R.id.printTv, "field 'printTv'");
  }

  /**
   * Releases every view reference that bind set. Any code that reads these fields after this call
   * gets null.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.right_text = null;
    target.ghclTv = null;
    target.cphLy = null;
    target.cphTv = null;
    target.etcNoTv = null;
    target.etcTypeTv = null;
    target.printTypeTv = null;
    target.xfLine = null;
    target.xfLy = null;
    target.dyfsRg = null;
    target.aypRb = null;
    target.fppRb = null;
    target.dyDateLabel = null;
    target.sDateTv = null;
    target.eDateTv = null;
    target.submitTv = null;
    target.blxz_tv = null;
    target.dyxxLy = null;
    target.dyDateTv = null;
    target.dyMoneyTv = null;
    target.xfmxTv = null;
    target.printTv = null;
  }
}
