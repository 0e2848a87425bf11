/*
 * Assigns the ten view fields of InspectionIntroduceActivity from its inflated layout and clears
 * them on unbind. Each field gets a required-view lookup by id followed by a cast to its declared
 * type. This includes the custom SlideShowView, a CheckBox and a WebView.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

public class InspectionIntroduceActivity$$ViewBinder<T extends InspectionIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is absent from source, and each cast throws if the view is of the
   * wrong type. The label string names the field concerned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = (TextView) finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = (SlideShowView) finder.castView(view, R.id.slideshow, "field 'slideshow'");
    view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottom_ly'");
    target.bottom_ly = (LinearLayout) finder.castView(view, R.id.bottom_ly, "field 'bottom_ly'");
    view = finder.findRequiredView(source, R.id.isAgreeCb, "field 'isAgreeCb'");
    target.isAgreeCb = (CheckBox) finder.castView(view, R.id.isAgreeCb, "field 'isAgreeCb'");
    view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv'");
    target.agreementTv = (TextView) finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
    view = finder.findRequiredView(source, R.id.ljbl_tv, "field 'ljbl_tv'");
    target.ljbl_tv = (TextView) finder.castView(view, R.id.ljbl_tv, "field 'ljbl_tv'");
    view = finder.findRequiredView(source, R.id.cjwd_tv, "field 'cjwd_tv'");
    target.cjwd_tv = (TextView) finder.castView(view, R.id.cjwd_tv, "field 'cjwd_tv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Clears the same ten fields that bind set, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.slideshow = null;
    target.bottom_ly = null;
    target.isAgreeCb = null;
    target.agreementTv = null;
    target.ljbl_tv = null;
    target.cjwd_tv = null;
    target.webview = null;
  }
}
