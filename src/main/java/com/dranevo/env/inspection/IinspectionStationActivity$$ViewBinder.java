/*
 * Links the activity's view fields to the views in its inflated layout, and releases them again.
 * Each call to bind handles all eighteen fields in turn: it looks up the id in the source through
 * the Finder, casts the found view to the field's declared type, and assigns it. unbind sets the
 * same eighteen fields back to null, so the activity keeps no view references after it is torn
 * down. The fields and ids here must stay in step with the @Bind annotations on the activity.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyViewPager;
import com.dranevo.env.widget.EllipseTextView;

/**
 * ButterKnife finds this class by adding $$ViewBinder to the activity's class name, so the name
 * and package must match the target class. The type parameter T lets one binder also serve
 * subclasses of the activity.
 */
public class IinspectionStationActivity$$ViewBinder<T extends IinspectionStationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error when the id is absent from the layout, and castView raises
   * one when the view is not of the field's type. The quoted text names the field in either
   * message, so a layout mismatch fails here at bind time rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    // The cast target comes from the field's type, so the view under this id must be a MyViewPager
    // in the layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.img_index_tv, "field 'img_index_tv'");
    target.img_index_tv = finder.castView(view, R.id.img_index_tv, "field 'img_index_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.callphone_iv, "field 'callphone_iv'");
    target.callphone_iv = finder.castView(view, R.id.callphone_iv, "field 'callphone_iv'");
    view = finder.findRequiredView(source, R.id.jccllx_tv, "field 'jccllx_tv'");
    target.jccllx_tv = finder.castView(view, R.id.jccllx_tv, "field 'jccllx_tv'");
    // The four EllipseTextView fields are cast the same way, so a plain TextView under any of
    // these ids would fail the cast.
    view = finder.findRequiredView(source, R.id.wgjctd_etv, "field 'wgjctd_etv'");
    target.wgjctd_etv = finder.castView(view, R.id.wgjctd_etv, "field 'wgjctd_etv'");
    view = finder.findRequiredView(source, R.id.wqjcx_etv, "field 'wqjcx_etv'");
    target.wqjcx_etv = finder.castView(view, R.id.wqjcx_etv, "field 'wqjcx_etv'");
    view = finder.findRequiredView(source, R.id.ajjcx_etv, "field 'ajjcx_etv'");
    target.ajjcx_etv = finder.castView(view, R.id.ajjcx_etv, "field 'ajjcx_etv'");
    view = finder.findRequiredView(source, R.id.tcrl_etv, "field 'tcrl_etv'");
    target.tcrl_etv = finder.castView(view, R.id.tcrl_etv, "field 'tcrl_etv'");
    view = finder.findRequiredView(source, R.id.yh_tv, "field 'yh_tv'");
    target.yh_tv = finder.castView(view, R.id.yh_tv, "field 'yh_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.oldprice_tv, "field 'oldprice_tv'");
    target.oldprice_tv = finder.castView(view, R.id.oldprice_tv, "field 'oldprice_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Clears exactly the fields that bind sets, so adding a binding also means adding its null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.viewpager = null;
    target.img_index_tv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.address_tv = null;
    target.callphone_iv = null;
    target.jccllx_tv = null;
    target.wgjctd_etv = null;
    target.wqjcx_etv = null;
    target.ajjcx_etv = null;
    target.tcrl_etv = null;
    target.yh_tv = null;
    target.price_tv = null;
    target.oldprice_tv = null;
    target.submit_tv = null;
  }
}
