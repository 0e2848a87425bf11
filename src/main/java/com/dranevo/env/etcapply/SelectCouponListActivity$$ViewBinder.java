/*
 * Connects the four view fields of SelectCouponListActivity to views in its layout, and nulls them
 * again. The activity must be bound before it reads the fields, and must not use them after
 * unbind.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SelectCouponListActivity$$ViewBinder<T extends com.dranevo.env.etcapply.SelectCouponListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, then cast to its field's type. The quoted name appears in the error
   * if a view is absent.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.nouse_tv, "field 'nouse_tv'");
    target.nouse_tv = finder.castView(view, R.id.nouse_tv, "field 'nouse_tv'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
    target.nouse_tv = null;
  }
}
