/*
 * Connects the detail screen's view fields to the views of its inflated layout. bind looks up each
 * required id in the source, casts the view to the field's declared type and stores it on the
 * target, and unbind sets the same fields back to null. Both methods cover the same fields, so
 * nothing bound outlives an unbind. The description strings are used only in error messages when a
 * lookup or cast fails.
 */
package com.dranevo.env.invoiceprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class IPrintViewActivity$$ViewBinder<T extends IPrintViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the target's layout is in place. findRequiredView fails, quoting the description
   * string, when an id is not found in the source, so each id listed here must exist in the layout
   * used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    // castView infers the target type from the field, so a view whose class does not match the
    // declared ImageView, TextView or LinearLayout fails here at bind time rather than at first
    // use.
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The field right_tv is filled from the id title_left_tv, and the description names the field,
    // not the id, so an error from this lookup mentions right_tv.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'right_tv'");
    target.right_tv = finder.castView(view, R.id.title_left_tv, "field 'right_tv'");
    view = finder.findRequiredView(source, R.id.sljbhTv, "field 'sljbhTv'");
    target.sljbhTv = finder.castView(view, R.id.sljbhTv, "field 'sljbhTv'");
    view = finder.findRequiredView(source, R.id.stateIv, "field 'stateIv'");
    target.stateIv = finder.castView(view, R.id.stateIv, "field 'stateIv'");
    view = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.stateTv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.dwLy, "field 'dwLy'");
    target.dwLy = finder.castView(view, R.id.dwLy, "field 'dwLy'");
    view = finder.findRequiredView(source, R.id.sfz1Iv, "field 'sfz1Iv'");
    target.sfz1Iv = finder.castView(view, R.id.sfz1Iv, "field 'sfz1Iv'");
    view = finder.findRequiredView(source, R.id.yl1Tv, "field 'yl1Tv'");
    target.yl1Tv = finder.castView(view, R.id.yl1Tv, "field 'yl1Tv'");
    view = finder.findRequiredView(source, R.id.sfz2Iv, "field 'sfz2Iv'");
    target.sfz2Iv = finder.castView(view, R.id.sfz2Iv, "field 'sfz2Iv'");
    view = finder.findRequiredView(source, R.id.yl2Tv, "field 'yl2Tv'");
    target.yl2Tv = finder.castView(view, R.id.yl2Tv, "field 'yl2Tv'");
    view = finder.findRequiredView(source, R.id.jsxIv, "field 'jsxIv'");
    target.jsxIv = finder.castView(view, R.id.jsxIv, "field 'jsxIv'");
    view = finder.findRequiredView(source, R.id.yl3Tv, "field 'yl3Tv'");
    target.yl3Tv = finder.castView(view, R.id.yl3Tv, "field 'yl3Tv'");
    view = finder.findRequiredView(source, R.id.sjrTv, "field 'sjrTv'");
    target.sjrTv = finder.castView(view, R.id.sjrTv, "field 'sjrTv'");
    view = finder.findRequiredView(source, R.id.lxdhTv, "field 'lxdhTv'");
    target.lxdhTv = finder.castView(view, R.id.lxdhTv, "field 'lxdhTv'");
    view = finder.findRequiredView(source, R.id.szdqTv, "field 'szdqTv'");
    target.szdqTv = finder.castView(view, R.id.szdqTv, "field 'szdqTv'");
    view = finder.findRequiredView(source, R.id.yjdzTv, "field 'yjdzTv'");
    target.yjdzTv = finder.castView(view, R.id.yjdzTv, "field 'yjdzTv'");
    view = finder.findRequiredView(source, R.id.lxTv, "field 'lxTv'");
    target.lxTv = finder.castView(view, R.id.lxTv, "field 'lxTv'");
    view = finder.findRequiredView(source, R.id.sqsjTv, "field 'sqsjTv'");
    target.sqsjTv = finder.castView(view, R.id.sqsjTv, "field 'sqsjTv'");
    view = finder.findRequiredView(source, R.id.xmTv, "field 'xmTv'");
    target.xmTv = finder.castView(view, R.id.xmTv, "field 'xmTv'");
    view = finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
    target.cphTv = finder.castView(view, R.id.cphTv, "field 'cphTv'");
    view = finder.findRequiredView(source, R.id.rqTv, "field 'rqTv'");
    target.rqTv = finder.castView(view, R.id.rqTv, "field 'rqTv'");
    view = finder.findRequiredView(source, R.id.czrqTv, "field 'czrqTv'");
    target.czrqTv = finder.castView(view, R.id.czrqTv, "field 'czrqTv'");
    view = finder.findRequiredView(source, R.id.ywnrTv, "field 'ywnrTv'");
    target.ywnrTv = finder.castView(view, R.id.ywnrTv, "field 'ywnrTv'");
    view = finder.findRequiredView(source, R.id.kpzjeTv, "field 'kpzjeTv'");
    target.kpzjeTv = finder.castView(view, R.id.kpzjeTv, "field 'kpzjeTv'");
    view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
  }

  /**
   * Clears every field set in bind so the target stops holding its views. The target's view fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.right_tv = null;
    target.sljbhTv = null;
    target.stateIv = null;
    target.stateTv = null;
    target.dwLy = null;
    target.sfz1Iv = null;
    target.yl1Tv = null;
    target.sfz2Iv = null;
    target.yl2Tv = null;
    target.jsxIv = null;
    target.yl3Tv = null;
    target.sjrTv = null;
    target.lxdhTv = null;
    target.szdqTv = null;
    target.yjdzTv = null;
    target.lxTv = null;
    target.sqsjTv = null;
    target.xmTv = null;
    target.cphTv = null;
    target.rqTv = null;
    target.czrqTv = null;
    target.ywnrTv = null;
    target.kpzjeTv = null;
    target.submitTv = null;
  }
}
