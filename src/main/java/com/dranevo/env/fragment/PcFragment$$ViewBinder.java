/*
 * Connects PcFragment's annotated view fields to the views of an inflated layout and later
 * releases them. bind looks up each required id under source and casts it into the matching field.
 * unbind sets the same ten fields to null, so the two methods must list the same fields.
 */
package com.dranevo.env.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class PcFragment$$ViewBinder<T extends com.dranevo.env.fragment.PcFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.photo_ly, "field 'photo_ly'");
    target.photo_ly = finder.castView(view, R.id.photo_ly, "field 'photo_ly'");
    view = finder.findRequiredView(source, R.id.photo_icon, "field 'photo_icon'");
    target.photo_icon = finder.castView(view, R.id.photo_icon, "field 'photo_icon'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.mrqd_tv, "field 'mrqd_tv'");
    target.mrqd_tv = finder.castView(view, R.id.mrqd_tv, "field 'mrqd_tv'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'login_tv'");
    target.login_tv = finder.castView(view, R.id.login_tv, "field 'login_tv'");
    view = finder.findRequiredView(source, R.id.wdjf_ly, "field 'wdjf_ly'");
    target.wdjf_ly = finder.castView(view, R.id.wdjf_ly, "field 'wdjf_ly'");
    view = finder.findRequiredView(source, R.id.jfsc_tv, "field 'jfsc_tv'");
    target.jfsc_tv = finder.castView(view, R.id.jfsc_tv, "field 'jfsc_tv'");
    view = finder.findRequiredView(source, R.id.menu_gv, "field 'menu_gv'");
    target.menu_gv = finder.castView(view, R.id.menu_gv, "field 'menu_gv'");
    view = finder.findRequiredView(source, R.id.test_iv, "field 'test_iv'");
    target.test_iv = finder.castView(view, R.id.test_iv, "field 'test_iv'");
    // The qrcode_tv id is cast into the ImageView field qrcode_iv, so the view carrying that id
    // must be an ImageView.
    view = finder.findRequiredView(source, R.id.qrcode_tv, "field 'qrcode_iv'");
    target.qrcode_iv = finder.castView(view, R.id.qrcode_tv, "field 'qrcode_iv'");
  }

  @Override
  public void unbind(T target) {
    // Once these references are dropped, the fragment holds no view from the old hierarchy.
    target.photo_ly = null;
    target.photo_icon = null;
    target.name_tv = null;
    target.mrqd_tv = null;
    target.login_tv = null;
    target.wdjf_ly = null;
    target.jfsc_tv = null;
    target.menu_gv = null;
    target.test_iv = null;
    target.qrcode_iv = null;
  }
}
