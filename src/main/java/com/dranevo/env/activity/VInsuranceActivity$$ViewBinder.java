/*
 * Connects six views of the insurance screen to the activity's fields: the title text, back icon,
 * left title label, slideshow, pull-to-refresh list and first-use tip image. bind looks each one
 * up by id in the source, casts it to the field's declared type and assigns it, so a missing id
 * stops binding. unbind sets each of the six fields back to null, releasing the views.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

public class VInsuranceActivity$$ViewBinder<T extends com.dranevo.env.activity.VInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    // The slideshow is a custom SlideShowView; castView assigns it the same way as the stock
    // widgets.
    view = finder.findRequiredView(source, R.id.v_slideshow, "field 'v_slideshow'");
    target.v_slideshow = finder.castView(view, R.id.v_slideshow, "field 'v_slideshow'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.insurance_tip, "field 'insurance_tip'");
    target.insurance_tip = finder.castView(view, R.id.insurance_tip, "field 'insurance_tip'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.title_left_tv = null;
    target.v_slideshow = null;
    target.plistview = null;
    target.insurance_tip = null;
  }
}
