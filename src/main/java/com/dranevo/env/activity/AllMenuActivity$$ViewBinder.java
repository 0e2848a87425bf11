/*
 * Copies views from an inflated layout into the view fields of an AllMenuActivity, and clears them
 * again. bind looks up each required view by resource id through the ButterKnife Finder, casts it
 * to the field's type and assigns it. unbind sets the same seven fields back to null, so the
 * activity stops holding the views.
 */
package com.dranevo.env.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.homepage.HomeGridView;

public class AllMenuActivity$$ViewBinder<T extends com.dranevo.env.activity.AllMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the quoted text names the field in the Finder's error if the id is
    // not found in source.
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The title_right_tv field is filled from the title_left_tv id, as declared by the @Bind
    // annotation on that field in AllMenuActivity. The message text names the field, not the id.
    view = (View) finder.findRequiredView(source, R.id.title_left_tv, "field 'title_right_tv'");
    target.title_right_tv = (TextView) finder.castView(view, R.id.title_left_tv, "field 'title_right_tv'");
    view = (View) finder.findRequiredView(source, R.id.all_item_gv, "field 'all_item_gv'");
    target.all_item_gv = (HomeGridView) finder.castView(view, R.id.all_item_gv, "field 'all_item_gv'");
    view = (View) finder.findRequiredView(source, R.id.myMenuLy, "field 'myMenuLy'");
    target.myMenuLy = (LinearLayout) finder.castView(view, R.id.myMenuLy, "field 'myMenuLy'");
    view = (View) finder.findRequiredView(source, R.id.editTip, "field 'editTip'");
    target.editTip = (TextView) finder.castView(view, R.id.editTip, "field 'editTip'");
    view = (View) finder.findRequiredView(source, R.id.sort_rv, "field 'sort_rv'");
    target.sort_rv = (RecyclerView) finder.castView(view, R.id.sort_rv, "field 'sort_rv'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.title_right_tv = null;
    target.all_item_gv = null;
    target.myMenuLy = null;
    target.editTip = null;
    target.sort_rv = null;
  }
}
