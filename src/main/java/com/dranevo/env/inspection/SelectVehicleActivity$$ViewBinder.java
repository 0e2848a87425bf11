/*
 * Looks up the back icon, the title text and the pull-to-refresh list in the inflated screen and
 * stores each in the matching field of the selection activity. The unbind method clears those
 * fields again.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SelectVehicleActivity$$ViewBinder<T extends com.dranevo.env.inspection.SelectVehicleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. ButterKnife puts that description in the
   * exception it throws when the id is absent from the layout or the view has the wrong type, so
   * binding stops at the first such field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
  }
}
