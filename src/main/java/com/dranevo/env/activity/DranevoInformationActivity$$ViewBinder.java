/*
 * Connects the information screen's back icon, title text and pull-to-refresh list to the matching
 * fields of the activity. bind finds each view by id in the source, casts it to the field's type
 * and stores it. unbind nulls the same three fields so the target stops referencing the views.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class DranevoInformationActivity$$ViewBinder<T extends com.dranevo.env.activity.DranevoInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name appears in the failure.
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
