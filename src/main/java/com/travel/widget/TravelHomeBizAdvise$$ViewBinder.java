/*
 * Connects the four view fields of TravelHomeBizAdvise to the views in its inflated layout. For
 * each field, bind makes a required lookup of the id through the ButterKnife finder, casts the
 * view to the field's type and stores it, while unbind sets the same fields back to null.
 */
package com.travel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

public class TravelHomeBizAdvise$$ViewBinder<T extends TravelHomeBizAdvise> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biz_head_title, "field 'biz_head_title'");
    target.biz_head_title = finder.castView(view, R.id.biz_head_title, "field 'biz_head_title'");
    view = finder.findRequiredView(source, R.id.biz_head_sub_title, "field 'biz_head_sub_title'");
    target.biz_head_sub_title = finder.castView(view, R.id.biz_head_sub_title, "field 'biz_head_sub_title'");
    view = finder.findRequiredView(source, R.id.biz_head_more, "field 'biz_head_more'");
    target.biz_head_more = finder.castView(view, R.id.biz_head_more, "field 'biz_head_more'");
    view = finder.findRequiredView(source, R.id.travel_biz_plistview, "field 'travel_biz_plistview'");
    target.travel_biz_plistview = finder.castView(view, R.id.travel_biz_plistview, "field 'travel_biz_plistview'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the target stops holding its views, and any
   * later use of those fields sees null.
   */
  @Override public void unbind(T target) {
    target.biz_head_title = null;
    target.biz_head_sub_title = null;
    target.biz_head_more = null;
    target.travel_biz_plistview = null;
  }
}
