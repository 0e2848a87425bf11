/*
 * Copies the fragment's title back image, title text and pull-to-refresh list from the inflated
 * source into its fields, and clears them again on unbind. bind looks up each id as required, so a
 * missing id raises an error naming the field, and then casts the view to the field's type.
 */
package com.dranevo.env.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class ZxFragment$$ViewBinder<T extends com.dranevo.env.fragment.ZxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
  }

  /**
   * Nulls the same three fields that bind set, so the fragment keeps no view references after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.plistview = null;
  }
}
