/*
 * Binds the twelve views of ChannelCreatePermissActivity to its fields under ButterKnife's
 * ViewBinder contract. bind finds each id in source with findRequiredView, which raises an error
 * naming the quoted field when the id is absent, and casts the view to the field's type. unbind
 * clears the same fields to null. There are three groups of row, rule text and icon, one for each
 * channel kind, plus the header views and the container that hosts the snackbar.
 */
package com.ralravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ChannelCreatePermissActivity$$ViewBinder<T extends com.ralravel.activity.ChannelCreatePermissActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.header_title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.ll_channel, "field 'll_channel'");
    target.ll_channel = finder.castView(view, R.id.ll_channel, "field 'll_channel'");
    view = finder.findRequiredView(source, R.id.tv_channel_rule1, "field 'tv_channel_rule1'");
    target.tv_channel_rule1 = finder.castView(view, R.id.tv_channel_rule1, "field 'tv_channel_rule1'");
    view = finder.findRequiredView(source, R.id.channel_img1, "field 'channel_img1'");
    target.channel_img1 = finder.castView(view, R.id.channel_img1, "field 'channel_img1'");
    view = finder.findRequiredView(source, R.id.ll_habit, "field 'll_habit'");
    target.ll_habit = finder.castView(view, R.id.ll_habit, "field 'll_habit'");
    view = finder.findRequiredView(source, R.id.tv_habit_rule1, "field 'tv_habit_rule1'");
    target.tv_habit_rule1 = finder.castView(view, R.id.tv_habit_rule1, "field 'tv_habit_rule1'");
    view = finder.findRequiredView(source, R.id.habit_img, "field 'habit_img'");
    target.habit_img = finder.castView(view, R.id.habit_img, "field 'habit_img'");
    view = finder.findRequiredView(source, R.id.ll_attitude, "field 'll_attitude'");
    target.ll_attitude = finder.castView(view, R.id.ll_attitude, "field 'll_attitude'");
    view = finder.findRequiredView(source, R.id.tv_attitude_rule1, "field 'tv_attitude_rule1'");
    target.tv_attitude_rule1 = finder.castView(view, R.id.tv_attitude_rule1, "field 'tv_attitude_rule1'");
    view = finder.findRequiredView(source, R.id.attitude_img, "field 'attitude_img'");
    target.attitude_img = finder.castView(view, R.id.attitude_img, "field 'attitude_img'");
    // The cast targets the field's CoordinatorLayout type, so the view with this id in the layout
    // must be of that type.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulling the fields after unbinding releases the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.left_tv = null;
    target.ll_channel = null;
    target.tv_channel_rule1 = null;
    target.channel_img1 = null;
    target.ll_habit = null;
    target.tv_habit_rule1 = null;
    target.habit_img = null;
    target.ll_attitude = null;
    target.tv_attitude_rule1 = null;
    target.attitude_img = null;
    target.container = null;
  }
}
