/*
 * Connects the service detail screen's back icon, title text, detail view and description text to
 * the activity's fields. bind finds each view by id in the source and casts it to the field's
 * type. unbind nulls all four fields so the target releases them. A missing id makes
 * findRequiredView fail with the quoted field name.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.ServiceDetailView;

public class VipServiceDetailActivity$$ViewBinder<T extends com.dranevo.env.activity.VipServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.sd_view, "field 'sd_view'");
    target.sd_view = finder.castView(view, R.id.sd_view, "field 'sd_view'");
    view = finder.findRequiredView(source, R.id.dzms_tv, "field 'dzms_tv'");
    target.dzms_tv = finder.castView(view, R.id.dzms_tv, "field 'dzms_tv'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.sd_view = null;
    target.dzms_tv = null;
  }
}
