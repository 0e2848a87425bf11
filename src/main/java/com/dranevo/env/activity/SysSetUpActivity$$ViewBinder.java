/*
 * Binds the six view fields of SysSetUpActivity to views found in the given source, and clears
 * them again. bind looks up each id with findRequiredView and casts the view through castView; the
 * quoted field name is the text ButterKnife uses to describe that field in its errors. unbind sets
 * the same six fields back to null, so the target must not use them afterwards.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class SysSetUpActivity$$ViewBinder<T extends SysSetUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // Field and id names differ here (titleTv and title_text), as they also do for dyszLy and
    // sys_dysz_layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_text, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.cachesize_tv, "field 'cachesize_tv'");
    target.cachesize_tv = (TextView) finder.castView(view, R.id.cachesize_tv, "field 'cachesize_tv'");
    view = finder.findRequiredView(source, R.id.sys_dysz_layout, "field 'dyszLy'");
    target.dyszLy = (RelativeLayout) finder.castView(view, R.id.sys_dysz_layout, "field 'dyszLy'");
    view = finder.findRequiredView(source, R.id.sys_qchc_layout, "field 'sys_qchc_layout'");
    target.sys_qchc_layout = (RelativeLayout) finder.castView(view, R.id.sys_qchc_layout, "field 'sys_qchc_layout'");
    view = finder.findRequiredView(source, R.id.logout_bt, "field 'logout_bt'");
    target.logout_bt = (Button) finder.castView(view, R.id.logout_bt, "field 'logout_bt'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.titleTv = null;
    target.cachesize_tv = null;
    target.dyszLy = null;
    target.sys_qchc_layout = null;
    target.logout_bt = null;
  }
}
