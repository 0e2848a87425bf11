/*
 * Wires FindFragment's layout to the fragment. bind looks up five views by id in source and casts
 * three of them into the fragment's fields. It sends clicks on the add, search and
 * high-speed-report views to the fragment's single onclick method. unbind clears only those three
 * field references, so the click listeners stay on the views.
 */
package com.ralravel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if its id is absent, so the layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.img_add_function, "field 'imgAddFunction' and method 'onclick'");
    target.imgAddFunction = finder.castView(view, R.id.img_add_function, "field 'imgAddFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    // The search and report views are never stored; only their listeners link them back to the
    // target.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_high_speed_report, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.imgAddFunction = null;
  }
}
