/*
 * Connects the four view fields of ETCProductListActvity to views in its layout, and clears them
 * again. bind must run before the activity reads those fields. After unbind the fields are null,
 * so any later use would hit null references.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

public class ETCProductListActvity$$ViewBinder<T extends com.dranevo.env.etcapply.ETCProductListActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView and then cast to the field's declared type.
   * The quoted string names the field in the error raised when a view is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.slideshow, "field 'slideshow'");
    target.slideshow = finder.castView(view, R.id.slideshow, "field 'slideshow'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
    target.slideshow = null;
  }
}
