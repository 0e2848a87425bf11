/*
 * Fills the three view fields a CarBillListActivity declares with the matching widgets from its
 * layout, and clears them again. bind looks each id up with findRequiredView, then casts the found
 * view to the field's type. unbind sets the same three fields back to null.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class CarBillListActivity$$ViewBinder<T extends CarBillListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, so a layout without any of these
   * ids fails when bound. The quoted field name is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = (PullToRefreshListView) finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  /**
   * Clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
  }
}
