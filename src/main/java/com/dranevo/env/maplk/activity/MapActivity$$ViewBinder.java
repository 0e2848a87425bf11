/*
 * Binds each view field of the map screen to the view with the matching resource id inside a
 * source, and clears those fields again. bind looks up every required view through the finder and,
 * except for two plain View fields, casts it to the field's declared type before assigning it.
 * unbind sets the same forty-one fields back to null. The two methods must stay in step: a field
 * bound in one and not cleared in the other keeps holding its view after unbinding.
 */
package com.dranevo.env.maplk.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type bound lets every assignment below write the target's package-visible fields directly,
 * so each field named here must exist in MapActivity with a type the cast can produce.
 */
public class MapActivity$$ViewBinder<T extends com.dranevo.env.maplk.activity.MapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the activity or its root view. One local,
   * view, is reused for every lookup, so each find must be followed by its own assignment before
   * the next find overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source rather than returning null.
    // The quoted text is used only in that error, and in the cast error, so the failing field can
    // be named.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'");
    view = finder.findRequiredView(source, R.id.map_location_img, "field 'map_location_img'");
    target.map_location_img = finder.castView(view, R.id.map_location_img, "field 'map_location_img'");
    view = finder.findRequiredView(source, R.id.map_zoom_in, "field 'map_zoom_in'");
    // map_zoom_in and map_zoom_out are declared as plain View in the target, so the found view is
    // assigned with no cast.
    target.map_zoom_in = view;
    view = finder.findRequiredView(source, R.id.map_zoom_out, "field 'map_zoom_out'");
    target.map_zoom_out = view;
    view = finder.findRequiredView(source, R.id.go_list_iv, "field 'go_list_iv'");
    target.go_list_iv = finder.castView(view, R.id.go_list_iv, "field 'go_list_iv'");
    // The field is named mMapView while the id is bmapView; the description text names the field,
    // not the id, so an error here mentions mMapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.rc_ly, "field 'rc_ly'");
    target.rc_ly = finder.castView(view, R.id.rc_ly, "field 'rc_ly'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'notice_tv'");
    target.notice_tv = finder.castView(view, R.id.notice_tv, "field 'notice_tv'");
    view = finder.findRequiredView(source, R.id.map_ss_cb, "field 'map_ss_cb'");
    target.map_ss_cb = finder.castView(view, R.id.map_ss_cb, "field 'map_ss_cb'");
    view = finder.findRequiredView(source, R.id.map_lk_cb, "field 'map_lk_cb'");
    target.map_lk_cb = finder.castView(view, R.id.map_lk_cb, "field 'map_lk_cb'");
    view = finder.findRequiredView(source, R.id.map_cylk_cb, "field 'map_cylk_cb'");
    target.map_cylk_cb = finder.castView(view, R.id.map_cylk_cb, "field 'map_cylk_cb'");
    view = finder.findRequiredView(source, R.id.ss_ly, "field 'ss_ly'");
    target.ss_ly = finder.castView(view, R.id.ss_ly, "field 'ss_ly'");
    view = finder.findRequiredView(source, R.id.map_ss_kp_cb, "field 'map_ss_kp_cb'");
    target.map_ss_kp_cb = finder.castView(view, R.id.map_ss_kp_cb, "field 'map_ss_kp_cb'");
    view = finder.findRequiredView(source, R.id.map_ss_fwq_cb, "field 'map_ss_fwq_cb'");
    target.map_ss_fwq_cb = finder.castView(view, R.id.map_ss_fwq_cb, "field 'map_ss_fwq_cb'");
    view = finder.findRequiredView(source, R.id.map_ss_sfz_cb, "field 'map_ss_sfz_cb'");
    target.map_ss_sfz_cb = finder.castView(view, R.id.map_ss_sfz_cb, "field 'map_ss_sfz_cb'");
    view = finder.findRequiredView(source, R.id.map_ss_kf_cb, "field 'map_ss_kf_cb'");
    target.map_ss_kf_cb = finder.castView(view, R.id.map_ss_kf_cb, "field 'map_ss_kf_cb'");
    view = finder.findRequiredView(source, R.id.lk_ly, "field 'lk_ly'");
    target.lk_ly = finder.castView(view, R.id.lk_ly, "field 'lk_ly'");
    view = finder.findRequiredView(source, R.id.map_lk_sslk_cb, "field 'map_lk_sslk_cb'");
    target.map_lk_sslk_cb = finder.castView(view, R.id.map_lk_sslk_cb, "field 'map_lk_sslk_cb'");
    view = finder.findRequiredView(source, R.id.map_lk_sgg_cb, "field 'map_lk_sgg_cb'");
    target.map_lk_sgg_cb = finder.castView(view, R.id.map_lk_sgg_cb, "field 'map_lk_sgg_cb'");
    view = finder.findRequiredView(source, R.id.map_lk_gz_cb, "field 'map_lk_gz_cb'");
    target.map_lk_gz_cb = finder.castView(view, R.id.map_lk_gz_cb, "field 'map_lk_gz_cb'");
    view = finder.findRequiredView(source, R.id.map_lk_sgu_cb, "field 'map_lk_sgu_cb'");
    target.map_lk_sgu_cb = finder.castView(view, R.id.map_lk_sgu_cb, "field 'map_lk_sgu_cb'");
    // map_info_layout and overlay_info_viewpager are bound like the rest; the target depends on
    // both being present, since several of its methods read their visibility or set an adapter.
    view = finder.findRequiredView(source, R.id.map_info_layout, "field 'map_info_layout'");
    target.map_info_layout = finder.castView(view, R.id.map_info_layout, "field 'map_info_layout'");
    view = finder.findRequiredView(source, R.id.overlay_info_viewpager, "field 'overlay_info_viewpager'");
    target.overlay_info_viewpager = finder.castView(view, R.id.overlay_info_viewpager, "field 'overlay_info_viewpager'");
    view = finder.findRequiredView(source, R.id.wddy_iv, "field 'wddy_iv'");
    target.wddy_iv = finder.castView(view, R.id.wddy_iv, "field 'wddy_iv'");
    view = finder.findRequiredView(source, R.id.map_submit_tv, "field 'map_submit_tv'");
    target.map_submit_tv = finder.castView(view, R.id.map_submit_tv, "field 'map_submit_tv'");
    view = finder.findRequiredView(source, R.id.traffic_tip, "field 'traffic_tip'");
    target.traffic_tip = finder.castView(view, R.id.traffic_tip, "field 'traffic_tip'");
    view = finder.findRequiredView(source, R.id.overlay_cylk_rv, "field 'overlay_cylk_rv'");
    target.overlay_cylk_rv = finder.castView(view, R.id.overlay_cylk_rv, "field 'overlay_cylk_rv'");
    view = finder.findRequiredView(source, R.id.slidingdraw, "field 'slidingdraw'");
    target.slidingdraw = finder.castView(view, R.id.slidingdraw, "field 'slidingdraw'");
    view = finder.findRequiredView(source, R.id.sd_plistview, "field 'sd_plistview'");
    target.sd_plistview = finder.castView(view, R.id.sd_plistview, "field 'sd_plistview'");
    view = finder.findRequiredView(source, R.id.subscribe_rl, "field 'subscribe_rl'");
    target.subscribe_rl = finder.castView(view, R.id.subscribe_rl, "field 'subscribe_rl'");
    view = finder.findRequiredView(source, R.id.share_rl, "field 'share_rl'");
    target.share_rl = finder.castView(view, R.id.share_rl, "field 'share_rl'");
    view = finder.findRequiredView(source, R.id.fa1_cb, "field 'fa1_cb'");
    target.fa1_cb = finder.castView(view, R.id.fa1_cb, "field 'fa1_cb'");
    view = finder.findRequiredView(source, R.id.fa2_cb, "field 'fa2_cb'");
    target.fa2_cb = finder.castView(view, R.id.fa2_cb, "field 'fa2_cb'");
    view = finder.findRequiredView(source, R.id.fa3_cb, "field 'fa3_cb'");
    target.fa3_cb = finder.castView(view, R.id.fa3_cb, "field 'fa3_cb'");
    view = finder.findRequiredView(source, R.id.sd_dy_cb, "field 'sd_dy_cb'");
    target.sd_dy_cb = finder.castView(view, R.id.sd_dy_cb, "field 'sd_dy_cb'");
    view = finder.findRequiredView(source, R.id.lkDescribe_tv, "field 'lkDescribe_tv'");
    target.lkDescribe_tv = finder.castView(view, R.id.lkDescribe_tv, "field 'lkDescribe_tv'");
    view = finder.findRequiredView(source, R.id.txf_tv, "field 'txf_tv'");
    target.txf_tv = finder.castView(view, R.id.txf_tv, "field 'txf_tv'");
    view = finder.findRequiredView(source, R.id.yh_tv, "field 'yh_tv'");
    target.yh_tv = finder.castView(view, R.id.yh_tv, "field 'yh_tv'");
    view = finder.findRequiredView(source, R.id.ud_iv, "field 'ud_iv'");
    target.ud_iv = finder.castView(view, R.id.ud_iv, "field 'ud_iv'");
    // flms is the last field bound, and it is also the last one cleared in unbind.
    view = finder.findRequiredView(source, R.id.flms, "field 'flms'");
    target.flms = finder.castView(view, R.id.flms, "field 'flms'");
  }

  /**
   * Clears the fields in the same order bind set them, so the target stops referring to the views.
   * Listeners the target attached to those views are not touched here.
   */
  @Override public void unbind(T target) {
    target.back_iv = null;
    target.map_location_img = null;
    target.map_zoom_in = null;
    target.map_zoom_out = null;
    target.go_list_iv = null;
    target.mMapView = null;
    target.search_tv = null;
    target.rc_ly = null;
    target.notice_tv = null;
    target.map_ss_cb = null;
    target.map_lk_cb = null;
    target.map_cylk_cb = null;
    target.ss_ly = null;
    target.map_ss_kp_cb = null;
    target.map_ss_fwq_cb = null;
    target.map_ss_sfz_cb = null;
    target.map_ss_kf_cb = null;
    target.lk_ly = null;
    target.map_lk_sslk_cb = null;
    target.map_lk_sgg_cb = null;
    target.map_lk_gz_cb = null;
    target.map_lk_sgu_cb = null;
    target.map_info_layout = null;
    target.overlay_info_viewpager = null;
    target.wddy_iv = null;
    target.map_submit_tv = null;
    target.traffic_tip = null;
    target.overlay_cylk_rv = null;
    target.slidingdraw = null;
    target.sd_plistview = null;
    target.subscribe_rl = null;
    target.share_rl = null;
    target.fa1_cb = null;
    target.fa2_cb = null;
    target.fa3_cb = null;
    target.sd_dy_cb = null;
    target.lkDescribe_tv = null;
    target.txf_tv = null;
    target.yh_tv = null;
    target.ud_iv = null;
    target.flms = null;
  }
}
