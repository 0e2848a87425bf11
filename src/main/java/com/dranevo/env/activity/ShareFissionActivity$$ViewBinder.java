/*
 * Connects seven views from the layout to the annotated fields of ShareFissionActivity by id, and
 * clears them again on unbind. bind runs one find-and-cast pair per field. The quoted field text
 * is the description ButterKnife puts into the error it raises when a required view is missing
 * from the layout.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

public class ShareFissionActivity$$ViewBinder<T extends ShareFissionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jf_tv, "field 'jf_tv'");
    target.jf_tv = finder.castView(view, R.id.jf_tv, "field 'jf_tv'");
    view = finder.findRequiredView(source, R.id.ms_tv, "field 'ms_tv'");
    target.ms_tv = finder.castView(view, R.id.ms_tv, "field 'ms_tv'");
    view = finder.findRequiredView(source, R.id.wdyq_tv, "field 'wdyq_tv'");
    target.wdyq_tv = finder.castView(view, R.id.wdyq_tv, "field 'wdyq_tv'");
    view = finder.findRequiredView(source, R.id.wx_iv, "field 'wx_iv'");
    target.wx_iv = finder.castView(view, R.id.wx_iv, "field 'wx_iv'");
    view = finder.findRequiredView(source, R.id.pyq_iv, "field 'pyq_iv'");
    target.pyq_iv = finder.castView(view, R.id.pyq_iv, "field 'pyq_iv'");
    view = finder.findRequiredView(source, R.id.qq_iv, "field 'qq_iv'");
    target.qq_iv = finder.castView(view, R.id.qq_iv, "field 'qq_iv'");
    view = finder.findRequiredView(source, R.id.sf_slideshow, "field 'sf_slideshow'");
    target.sf_slideshow = finder.castView(view, R.id.sf_slideshow, "field 'sf_slideshow'");
  }

  @Override public void unbind(T target) {
    // Nulls every bound field so the activity no longer refers to views from the old layout.
    target.jf_tv = null;
    target.ms_tv = null;
    target.wdyq_tv = null;
    target.wx_iv = null;
    target.pyq_iv = null;
    target.qq_iv = null;
    target.sf_slideshow = null;
  }
}
