/*
 * Looks up the three required views of a SelectEtcCarActivity by resource id, casts each to its
 * field's type and stores it on the target. unbind sets the same three fields back to null. bind
 * must run before the activity reads these fields.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SelectEtcCarActivity$$ViewBinder<T extends SelectEtcCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The view with id title_text is stored in the field named textView, so the id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.cardinfo_listview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.cardinfo_listview, "field 'plistview'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.plistview = null;
  }
}
