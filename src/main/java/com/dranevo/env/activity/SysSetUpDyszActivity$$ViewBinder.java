/*
 * Binds the four view fields of SysSetUpDyszActivity from the source through findRequiredView and
 * castView: the title text, the back image, the lkdy_set text and the MyListView. unbind sets all
 * four back to null.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

public class SysSetUpDyszActivity$$ViewBinder<T extends SysSetUpDyszActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_text, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.lkdy_set, "field 'lkdy_set'");
    target.lkdy_set = (TextView) finder.castView(view, R.id.lkdy_set, "field 'lkdy_set'");
    // Cast to the project's MyListView, so the listview id must name a view of that type in the
    // layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (MyListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.title_back_img = null;
    target.lkdy_set = null;
    target.listview = null;
  }
}
