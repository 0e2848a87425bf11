/*
 * Connects the views of a SelectAreaPositionActivity layout to its fields. bind finds each
 * required view by id in the source and casts it into the matching target field, and unbind clears
 * those same six fields so the activity no longer references them.
 */
package com.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dranevo.env.R;

public class SelectAreaPositionActivity$$ViewBinder<T extends SelectAreaPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these six views stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The title_right_tv field takes the view whose id is title_left_tv; the activity uses it as
    // its confirm button.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_right_tv'");
    target.title_right_tv = finder.castView(view, R.id.title_left_tv, "field 'title_right_tv'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.lv_poi, "field 'lv_poi'");
    target.lv_poi = finder.castView(view, R.id.lv_poi, "field 'lv_poi'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.title_right_tv = null;
    target.search_et = null;
    target.lv_poi = null;
    target.mMapView = null;
  }
}
