/*
 * Fills SelectCarActivity's title image, title text and pull-to-refresh list fields from its
 * layout by id, each lookup required, and unbind sets the same three fields to null.
 */
package com.dranevo.env.faultreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SelectCarActivity$$ViewBinder<T extends SelectCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    // The list view with id cardinfo_listview goes into the field plistview and must be a
    // PullToRefreshListView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.cardinfo_listview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.cardinfo_listview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.plistview = null;
  }
}
