/*
 * Fills the view fields of an InspectionConfirmActivity from its inflated layout and clears them
 * again on unbind. bind looks up each id in the source hierarchy, then casts the found view to the
 * declared field type. unbind nulls exactly the fields that bind assigned. The activity must call
 * ButterKnife.bind after setContentView, so the ids already exist in the hierarchy when the
 * lookups run.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class InspectionConfirmActivity$$ViewBinder<T extends InspectionConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs fourteen find-then-cast pairs, reusing one local view variable. findRequiredView fails
   * when the id is missing from source. castView fails when the view is not of the field's type.
   * The quoted label names the field in either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'");
    target.head_iv = (ImageView) finder.castView(view, R.id.head_iv, "field 'head_iv'");
    view = finder.findRequiredView(source, R.id.zcrq_tv, "field 'zcrq_tv'");
    target.zcrq_tv = (TextView) finder.castView(view, R.id.zcrq_tv, "field 'zcrq_tv'");
    view = finder.findRequiredView(source, R.id.sf7z_tv, "field 'sf7z_tv'");
    target.sf7z_tv = (TextView) finder.castView(view, R.id.sf7z_tv, "field 'sf7z_tv'");
    view = finder.findRequiredView(source, R.id.sfyy_tv, "field 'sfyy_tv'");
    target.sfyy_tv = (TextView) finder.castView(view, R.id.sfyy_tv, "field 'sfyy_tv'");
    view = finder.findRequiredView(source, R.id.sfsw_tv, "field 'sfsw_tv'");
    target.sfsw_tv = (TextView) finder.castView(view, R.id.sfsw_tv, "field 'sfsw_tv'");
    view = finder.findRequiredView(source, R.id.njrq_tv, "field 'njrq_tv'");
    target.njrq_tv = (TextView) finder.castView(view, R.id.njrq_tv, "field 'njrq_tv'");
    view = finder.findRequiredView(source, R.id.wzxx_ly, "field 'wzxx_ly'");
    target.wzxx_ly = (LinearLayout) finder.castView(view, R.id.wzxx_ly, "field 'wzxx_ly'");
    view = finder.findRequiredView(source, R.id.wzxx_tv, "field 'wzxx_tv'");
    target.wzxx_tv = (TextView) finder.castView(view, R.id.wzxx_tv, "field 'wzxx_tv'");
    view = finder.findRequiredView(source, R.id.wzck_tv, "field 'wzck_tv'");
    target.wzck_tv = (TextView) finder.castView(view, R.id.wzck_tv, "field 'wzck_tv'");
    view = finder.findRequiredView(source, R.id.wpcl_ly, "field 'wpcl_ly'");
    target.wpcl_ly = (LinearLayout) finder.castView(view, R.id.wpcl_ly, "field 'wpcl_ly'");
    view = finder.findRequiredView(source, R.id.wpcl_tv, "field 'wpcl_tv'");
    target.wpcl_tv = (TextView) finder.castView(view, R.id.wpcl_tv, "field 'wpcl_tv'");
    view = finder.findRequiredView(source, R.id.next_tv, "field 'next_tv'");
    target.next_tv = (TextView) finder.castView(view, R.id.next_tv, "field 'next_tv'");
  }

  /**
   * Nulls all fourteen fields set in bind, so the activity no longer holds views from its old
   * layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.head_iv = null;
    target.zcrq_tv = null;
    target.sf7z_tv = null;
    target.sfyy_tv = null;
    target.sfsw_tv = null;
    target.njrq_tv = null;
    target.wzxx_ly = null;
    target.wzxx_tv = null;
    target.wzck_tv = null;
    target.wpcl_ly = null;
    target.wpcl_tv = null;
    target.next_tv = null;
  }
}
