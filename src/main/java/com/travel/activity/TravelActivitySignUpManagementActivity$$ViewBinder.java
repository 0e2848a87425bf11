/*
 * Binds the sign-up management screen's views into its activity. bind finds each required view by
 * id and casts it into the title, counter, tab and pager fields. It also gives the back image a
 * debounced listener that calls clickBack. unbind nulls those fields. It runs from
 * ButterKnife.bind in onCreate, before any of these fields are used.
 */
package com.travel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class TravelActivitySignUpManagementActivity$$ViewBinder<T extends TravelActivitySignUpManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.head_lind, "field 'headLine'");
    // headLine is declared as a plain View, so it needs no cast.
    target.headLine = view;
    view = finder.findRequiredView(source, R.id.tv_sign_up_nums, "field 'tvSignUpNums'");
    target.tvSignUpNums = finder.castView(view, R.id.tv_sign_up_nums, "field 'tvSignUpNums'");
    view = finder.findRequiredView(source, R.id.tv_limit_nums, "field 'tvLimitNums'");
    target.tvLimitNums = finder.castView(view, R.id.tv_limit_nums, "field 'tvLimitNums'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The back image is looked up only to attach its click; no field keeps it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickBack checks the view id, so any other view passed here would not close the screen.
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back image keeps its listener.
    target.titleText = null;
    target.headLine = null;
    target.tvSignUpNums = null;
    target.tvLimitNums = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
