/*
 * Binds the views of an inflated MyetcNewActivity layout into that activity's fields, and later
 * clears them. bind looks up each id through the ButterKnife Finder on the given source and casts
 * the view to the field's declared type. unbind sets the same fields back to null. The two methods
 * must cover the same set of fields, so a field added to one must be added to the other. Every id
 * must exist in the layout before bind runs.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

/**
 * Typed on T, so the same binder serves MyetcNewActivity or any subclass of it. It only writes the
 * target's fields and keeps no state of its own between calls.
 */
public class MyetcNewActivity$$ViewBinder<T extends com.dranevo.env.activity.MyetcNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the quoted field if
   * the id is absent from source, and castView fails if the found view is not the field's type. So
   * one missing or retyped view stops bind at that field: fields before it are set and fields
   * after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each pair overwrites it before the cast, so
    // nothing carries over between fields.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    // The id and the field name differ here: the view with id title_left_tv lands in kf_tv, and an
    // error for it names 'kf_tv', not the id.
    view = (View) finder.findRequiredView(source, R.id.title_left_tv, "field 'kf_tv'");
    target.kf_tv = (TextView) finder.castView(view, R.id.title_left_tv, "field 'kf_tv'");
    // The cast targets the app's SlideShowView, so the layout must declare that custom view at
    // this id.
    view = (View) finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = (SlideShowView) finder.castView(view, R.id.slideshow, "field 'slideshow'");
    view = (View) finder.findRequiredView(source, R.id.ccMsg_ly, "field 'ccMsg_ly'");
    target.ccMsg_ly = (LinearLayout) finder.castView(view, R.id.ccMsg_ly, "field 'ccMsg_ly'");
    view = (View) finder.findRequiredView(source, R.id.menu_cz_tv, "field 'menu_cz_tv'");
    target.menu_cz_tv = (TextView) finder.castView(view, R.id.menu_cz_tv, "field 'menu_cz_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_zdcx_tv, "field 'menu_zdcx_tv'");
    target.menu_zdcx_tv = (TextView) finder.castView(view, R.id.menu_zdcx_tv, "field 'menu_zdcx_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_zxbk_tv, "field 'menu_zxbk_tv'");
    target.menu_zxbk_tv = (TextView) finder.castView(view, R.id.menu_zxbk_tv, "field 'menu_zxbk_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_obu_tv, "field 'menu_obu_tv'");
    target.menu_obu_tv = (TextView) finder.castView(view, R.id.menu_obu_tv, "field 'menu_obu_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_fpdy_tv, "field 'menu_fpdy_tv'");
    target.menu_fpdy_tv = (TextView) finder.castView(view, R.id.menu_fpdy_tv, "field 'menu_fpdy_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_gsbk_tv, "field 'menu_gsbk_tv'");
    target.menu_gsbk_tv = (TextView) finder.castView(view, R.id.menu_gsbk_tv, "field 'menu_gsbk_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_xxbg_tv, "field 'menu_xxbg_tv'");
    target.menu_xxbg_tv = (TextView) finder.castView(view, R.id.menu_xxbg_tv, "field 'menu_xxbg_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_xezf_tv, "field 'menu_xezf_tv'");
    target.menu_xezf_tv = (TextView) finder.castView(view, R.id.menu_xezf_tv, "field 'menu_xezf_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_tssl_tv, "field 'menu_tssl_tv'");
    target.menu_tssl_tv = (TextView) finder.castView(view, R.id.menu_tssl_tv, "field 'menu_tssl_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_fljs_tv, "field 'menu_fljs_tv'");
    target.menu_fljs_tv = (TextView) finder.castView(view, R.id.menu_fljs_tv, "field 'menu_fljs_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_cjwt_tv, "field 'menu_cjwt_tv'");
    target.menu_cjwt_tv = (TextView) finder.castView(view, R.id.menu_cjwt_tv, "field 'menu_cjwt_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_fwwd_tv, "field 'menu_fwwd_tv'");
    target.menu_fwwd_tv = (TextView) finder.castView(view, R.id.menu_fwwd_tv, "field 'menu_fwwd_tv'");
    view = (View) finder.findRequiredView(source, R.id.menu_clnj_tv, "field 'menu_clnj_tv'");
    target.menu_clnj_tv = (TextView) finder.castView(view, R.id.menu_clnj_tv, "field 'menu_clnj_tv'");
    view = (View) finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = (TextView) finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = (View) finder.findRequiredView(source, R.id.ye_tv, "field 'ye_tv'");
    target.ye_tv = (TextView) finder.castView(view, R.id.ye_tv, "field 'ye_tv'");
    view = (View) finder.findRequiredView(source, R.id.nobind_tv, "field 'nobind_tv'");
    target.nobind_tv = (TextView) finder.castView(view, R.id.nobind_tv, "field 'nobind_tv'");
    view = (View) finder.findRequiredView(source, R.id.hasbind_ly, "field 'hasbind_ly'");
    target.hasbind_ly = (LinearLayout) finder.castView(view, R.id.hasbind_ly, "field 'hasbind_ly'");
    view = (View) finder.findRequiredView(source, R.id.kh_tv, "field 'kh_tv'");
    target.kh_tv = (TextView) finder.castView(view, R.id.kh_tv, "field 'kh_tv'");
    view = (View) finder.findRequiredView(source, R.id.klx_iv, "field 'klx_iv'");
    target.klx_iv = (ImageView) finder.castView(view, R.id.klx_iv, "field 'klx_iv'");
    view = (View) finder.findRequiredView(source, R.id.hmd_iv, "field 'hmd_iv'");
    target.hmd_iv = (ImageView) finder.castView(view, R.id.hmd_iv, "field 'hmd_iv'");
    // When several views are missing, the order of these pairs decides which field the first error
    // names.
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.jqqd_obu, "field 'jqqd_obu'");
    target.jqqd_obu = (ImageView) finder.castView(view, R.id.jqqd_obu, "field 'jqqd_obu'");
  }

  /**
   * Clears every field that bind set. After this the target's view fields are null, and any later
   * access to them throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.kf_tv = null;
    target.slideshow = null;
    target.ccMsg_ly = null;
    target.menu_cz_tv = null;
    target.menu_zdcx_tv = null;
    target.menu_zxbk_tv = null;
    target.menu_obu_tv = null;
    target.menu_fpdy_tv = null;
    target.menu_gsbk_tv = null;
    target.menu_xxbg_tv = null;
    target.menu_xezf_tv = null;
    target.menu_tssl_tv = null;
    target.menu_fljs_tv = null;
    target.menu_cjwt_tv = null;
    target.menu_fwwd_tv = null;
    target.menu_clnj_tv = null;
    target.cph_tv = null;
    target.ye_tv = null;
    target.nobind_tv = null;
    target.hasbind_ly = null;
    target.kh_tv = null;
    target.klx_iv = null;
    target.hmd_iv = null;
    target.progressBar = null;
    target.jqqd_obu = null;
  }
}
