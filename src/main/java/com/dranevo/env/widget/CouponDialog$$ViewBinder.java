/*
 * Connects the views of CouponDialog's layout to its nine annotated fields and clears them again.
 * bind looks each id up in the given source through the ButterKnife finder, which fails when a
 * required view is missing, then casts it to the field's declared type. unbind sets every field
 * back to null so the dialog stops holding the views.
 */
package com.dranevo.env.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class CouponDialog$$ViewBinder<T extends com.dranevo.env.widget.CouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted field description is what the finder
    // reports when the id is absent or the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.close_iv, "field 'close_iv'");
    target.close_iv = finder.castView(view, R.id.close_iv, "field 'close_iv'");
    view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    view = finder.findRequiredView(source, R.id.tip2_tv, "field 'tip2_tv'");
    target.tip2_tv = finder.castView(view, R.id.tip2_tv, "field 'tip2_tv'");
    view = finder.findRequiredView(source, R.id.tip3_tv, "field 'tip3_tv'");
    target.tip3_tv = finder.castView(view, R.id.tip3_tv, "field 'tip3_tv'");
    view = finder.findRequiredView(source, R.id.ljsy_tv, "field 'ljsy_tv'");
    target.ljsy_tv = finder.castView(view, R.id.ljsy_tv, "field 'ljsy_tv'");
    view = finder.findRequiredView(source, R.id.share_ly, "field 'share_ly'");
    target.share_ly = finder.castView(view, R.id.share_ly, "field 'share_ly'");
    view = finder.findRequiredView(source, R.id.wx_tv, "field 'wx_tv'");
    target.wx_tv = finder.castView(view, R.id.wx_tv, "field 'wx_tv'");
    view = finder.findRequiredView(source, R.id.pyq_tv, "field 'pyq_tv'");
    target.pyq_tv = finder.castView(view, R.id.pyq_tv, "field 'pyq_tv'");
    view = finder.findRequiredView(source, R.id.qq_tv, "field 'qq_tv'");
    target.qq_tv = finder.castView(view, R.id.qq_tv, "field 'qq_tv'");
  }

  @Override public void unbind(T target) {
    target.close_iv = null;
    target.yhq_tv = null;
    target.tip2_tv = null;
    target.tip3_tv = null;
    target.ljsy_tv = null;
    target.share_ly = null;
    target.wx_tv = null;
    target.pyq_tv = null;
    target.qq_tv = null;
  }
}
