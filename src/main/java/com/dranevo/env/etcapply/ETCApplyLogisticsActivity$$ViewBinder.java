/*
 * Fills the logistics activity's view fields from a layout and clears them again. bind looks up
 * each view by resource id in the source and casts it to the type of the matching field. unbind
 * sets the same ten fields back to null.
 */
package com.dranevo.env.etcapply;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

/**
 * Typed on T so that any subclass of ETCApplyLogisticsActivity can reuse this binder.
 */
public class ETCApplyLogisticsActivity$$ViewBinder<T extends ETCApplyLogisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails, and stops the bind, when the id is absent
   * from source, so every field is required. castView then converts the found view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.srf_ly, "field 'srf_ly'");
    target.srf_ly = finder.castView(view, R.id.srf_ly, "field 'srf_ly'");
    view = finder.findRequiredView(source, R.id.wlgs_tv, "field 'wlgs_tv'");
    target.wlgs_tv = finder.castView(view, R.id.wlgs_tv, "field 'wlgs_tv'");
    view = finder.findRequiredView(source, R.id.ydh_tv, "field 'ydh_tv'");
    target.ydh_tv = finder.castView(view, R.id.ydh_tv, "field 'ydh_tv'");
    view = finder.findRequiredView(source, R.id.gfdh_tv, "field 'gfdh_tv'");
    target.gfdh_tv = finder.castView(view, R.id.gfdh_tv, "field 'gfdh_tv'");
    view = finder.findRequiredView(source, R.id.lxkf_tv, "field 'lxkf_tv'");
    target.lxkf_tv = finder.castView(view, R.id.lxkf_tv, "field 'lxkf_tv'");
    view = finder.findRequiredView(source, R.id.hasdata_ly, "field 'hasdata_ly'");
    target.hasdata_ly = finder.castView(view, R.id.hasdata_ly, "field 'hasdata_ly'");
    view = finder.findRequiredView(source, R.id.nodata_rl, "field 'nodata_rl'");
    target.nodata_rl = finder.castView(view, R.id.nodata_rl, "field 'nodata_rl'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Nulls exactly the ten fields that bind assigned, so the activity no longer holds its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.srf_ly = null;
    target.wlgs_tv = null;
    target.ydh_tv = null;
    target.gfdh_tv = null;
    target.lxkf_tv = null;
    target.hasdata_ly = null;
    target.nodata_rl = null;
    target.listview = null;
  }
}
