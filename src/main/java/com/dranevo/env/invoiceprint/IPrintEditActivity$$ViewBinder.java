/*
 * Copies each of the activity's 21 bound views out of the inflated layout into the matching field
 * of the target, and later sets those same fields back to null. bind does one find-and-cast pair
 * per field, in the same order the activity declares them. unbind clears the identical set of
 * fields so the activity stops holding references to the old view tree. Because every lookup is a
 * required one, an id missing from the layout makes bind fail with an error instead of leaving a
 * field null.
 */
package com.dranevo.env.invoiceprint;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it. Sharing the package
 * lets it assign the activity's package-private fields directly.
 */
public class IPrintEditActivity$$ViewBinder<T extends IPrintEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each value only bridges the find step and the
    // cast step for the next field.
    View view;
    // Each field takes two steps: findRequiredView locates the view by id, then castView converts
    // it to the field's declared type. A layout view of the wrong widget class therefore fails
    // here during binding, not later at its first use in the activity.
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.dwLy, "field 'dwLy'");
    target.dwLy = (LinearLayout) finder.castView(view, R.id.dwLy, "field 'dwLy'");
    view = (View) finder.findRequiredView(source, R.id.sfz1Iv, "field 'sfz1Iv'");
    target.sfz1Iv = (ImageView) finder.castView(view, R.id.sfz1Iv, "field 'sfz1Iv'");
    view = (View) finder.findRequiredView(source, R.id.yl1Tv, "field 'yl1Tv'");
    target.yl1Tv = (TextView) finder.castView(view, R.id.yl1Tv, "field 'yl1Tv'");
    view = (View) finder.findRequiredView(source, R.id.sfz2Iv, "field 'sfz2Iv'");
    target.sfz2Iv = (ImageView) finder.castView(view, R.id.sfz2Iv, "field 'sfz2Iv'");
    view = (View) finder.findRequiredView(source, R.id.yl2Tv, "field 'yl2Tv'");
    target.yl2Tv = (TextView) finder.castView(view, R.id.yl2Tv, "field 'yl2Tv'");
    view = (View) finder.findRequiredView(source, R.id.jsxIv, "field 'jsxIv'");
    target.jsxIv = (ImageView) finder.castView(view, R.id.jsxIv, "field 'jsxIv'");
    view = (View) finder.findRequiredView(source, R.id.yl3Tv, "field 'yl3Tv'");
    target.yl3Tv = (TextView) finder.castView(view, R.id.yl3Tv, "field 'yl3Tv'");
    view = (View) finder.findRequiredView(source, R.id.sjrEt, "field 'sjrEt'");
    target.sjrEt = (EditText) finder.castView(view, R.id.sjrEt, "field 'sjrEt'");
    view = (View) finder.findRequiredView(source, R.id.lxdhEt, "field 'lxdhEt'");
    target.lxdhEt = (EditText) finder.castView(view, R.id.lxdhEt, "field 'lxdhEt'");
    view = (View) finder.findRequiredView(source, R.id.szdqTv, "field 'szdqTv'");
    target.szdqTv = (TextView) finder.castView(view, R.id.szdqTv, "field 'szdqTv'");
    view = (View) finder.findRequiredView(source, R.id.yjdzEt, "field 'yjdzEt'");
    target.yjdzEt = (EditText) finder.castView(view, R.id.yjdzEt, "field 'yjdzEt'");
    view = (View) finder.findRequiredView(source, R.id.xfrqLabelTv, "field 'xfrqLabelTv'");
    target.xfrqLabelTv = (TextView) finder.castView(view, R.id.xfrqLabelTv, "field 'xfrqLabelTv'");
    view = (View) finder.findRequiredView(source, R.id.xfrqTv, "field 'xfrqTv'");
    target.xfrqTv = (TextView) finder.castView(view, R.id.xfrqTv, "field 'xfrqTv'");
    view = (View) finder.findRequiredView(source, R.id.skfmcTv, "field 'skfmcTv'");
    target.skfmcTv = (TextView) finder.castView(view, R.id.skfmcTv, "field 'skfmcTv'");
    view = (View) finder.findRequiredView(source, R.id.yhmcTv, "field 'yhmcTv'");
    target.yhmcTv = (TextView) finder.castView(view, R.id.yhmcTv, "field 'yhmcTv'");
    view = (View) finder.findRequiredView(source, R.id.ywnrTv, "field 'ywnrTv'");
    target.ywnrTv = (TextView) finder.castView(view, R.id.ywnrTv, "field 'ywnrTv'");
    view = (View) finder.findRequiredView(source, R.id.kpjeTv, "field 'kpjeTv'");
    target.kpjeTv = (TextView) finder.castView(view, R.id.kpjeTv, "field 'kpjeTv'");
    view = (View) finder.findRequiredView(source, R.id.rmbTv, "field 'rmbTv'");
    target.rmbTv = (TextView) finder.castView(view, R.id.rmbTv, "field 'rmbTv'");
    // submitTv is bound last. Its text is replaced by the activity once the application detail
    // request returns.
    view = (View) finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = (TextView) finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.dwLy = null;
    target.sfz1Iv = null;
    target.yl1Tv = null;
    target.sfz2Iv = null;
    target.yl2Tv = null;
    target.jsxIv = null;
    target.yl3Tv = null;
    target.sjrEt = null;
    target.lxdhEt = null;
    target.szdqTv = null;
    target.yjdzEt = null;
    target.xfrqLabelTv = null;
    target.xfrqTv = null;
    target.skfmcTv = null;
    target.yhmcTv = null;
    target.ywnrTv = null;
    target.kpjeTv = null;
    target.rmbTv = null;
    target.submitTv = null;
  }
}
