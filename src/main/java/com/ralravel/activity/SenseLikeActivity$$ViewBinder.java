/*
 * Connects the views of an inflated SenseLikeActivity layout to that activity's fields, and later
 * clears them. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and assigns it. unbind sets the same nineteen fields back to null. Because every
 * lookup is required, bind can only succeed once the layout holding all nineteen ids has been set
 * on the source.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.VotePercentView2;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

/**
 * Typed on T so it also binds subclasses of SenseLikeActivity. The ButterKnife.Finder passed in
 * decides how source is searched, so the same steps serve whatever kind of source the caller
 * binds.
 */
public class SenseLikeActivity$$ViewBinder<T extends SenseLikeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails with the description string when the id is
   * absent from source, and castView fails with the same string when the view is not of the
   * field's class. A layout change therefore shows up here rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'header_title_tv'");
    target.header_title_tv = (TextView) finder.castView(view, R.id.header_title_tv, "field 'header_title_tv'");
    view = finder.findRequiredView(source, R.id.home_channel_online_ll, "field 'home_channel_online_ll'");
    target.home_channel_online_ll = (LinearLayout) finder.castView(view, R.id.home_channel_online_ll, "field 'home_channel_online_ll'");
    view = finder.findRequiredView(source, R.id.right_tv2, "field 'right_tv2'");
    target.right_tv2 = (TextView) finder.castView(view, R.id.right_tv2, "field 'right_tv2'");
    view = finder.findRequiredView(source, R.id.tv_go_channel, "field 'tv_go_channel'");
    target.tv_go_channel = (TextView) finder.castView(view, R.id.tv_go_channel, "field 'tv_go_channel'");
    view = finder.findRequiredView(source, R.id.channel_swipe, "field 'channel_swipe'");
    target.channel_swipe = (VerticalV4SwipeRefreshLayout) finder.castView(view, R.id.channel_swipe, "field 'channel_swipe'");
    // The field and its id differ in name here: sense_re_list is bound to R.id.sense_recyclerview,
    // and the description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.sense_recyclerview, "field 'sense_re_list'");
    target.sense_re_list = (SameRecyclerView) finder.castView(view, R.id.sense_recyclerview, "field 'sense_re_list'");
    view = finder.findRequiredView(source, R.id.vote_title, "field 'vote_title'");
    target.vote_title = (TextView) finder.castView(view, R.id.vote_title, "field 'vote_title'");
    view = finder.findRequiredView(source, R.id.tv_voteperson, "field 'tv_voteperson'");
    target.tv_voteperson = (TextView) finder.castView(view, R.id.tv_voteperson, "field 'tv_voteperson'");
    view = finder.findRequiredView(source, R.id.vote_flag1, "field 'vote_flag1'");
    target.vote_flag1 = (ImageView) finder.castView(view, R.id.vote_flag1, "field 'vote_flag1'");
    view = finder.findRequiredView(source, R.id.tv_choice1, "field 'tv_choice1'");
    target.tv_choice1 = (TextView) finder.castView(view, R.id.tv_choice1, "field 'tv_choice1'");
    view = finder.findRequiredView(source, R.id.img_choice1, "field 'img_choice1'");
    target.img_choice1 = (SimpleDraweeView) finder.castView(view, R.id.img_choice1, "field 'img_choice1'");
    view = finder.findRequiredView(source, R.id.vote_view1, "field 'vote_view1'");
    target.vote_view1 = (VotePercentView2) finder.castView(view, R.id.vote_view1, "field 'vote_view1'");
    view = finder.findRequiredView(source, R.id.img_choice2, "field 'img_choice2'");
    target.img_choice2 = (SimpleDraweeView) finder.castView(view, R.id.img_choice2, "field 'img_choice2'");
    view = finder.findRequiredView(source, R.id.vote_view2, "field 'vote_view2'");
    target.vote_view2 = (VotePercentView2) finder.castView(view, R.id.vote_view2, "field 'vote_view2'");
    view = finder.findRequiredView(source, R.id.vote_flag2, "field 'vote_flag2'");
    target.vote_flag2 = (ImageView) finder.castView(view, R.id.vote_flag2, "field 'vote_flag2'");
    view = finder.findRequiredView(source, R.id.tv_choice2, "field 'tv_choice2'");
    target.tv_choice2 = (TextView) finder.castView(view, R.id.tv_choice2, "field 'tv_choice2'");
    view = finder.findRequiredView(source, R.id.img_upward, "field 'img_upward'");
    target.img_upward = (ImageView) finder.castView(view, R.id.img_upward, "field 'img_upward'");
    view = finder.findRequiredView(source, R.id.ly_vote, "field 'ly_vote'");
    target.ly_vote = (LinearLayout) finder.castView(view, R.id.ly_vote, "field 'ly_vote'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity keeps no references to its
   * views; any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.left_tv = null;
    target.header_title_tv = null;
    target.home_channel_online_ll = null;
    target.right_tv2 = null;
    target.tv_go_channel = null;
    target.channel_swipe = null;
    target.sense_re_list = null;
    target.vote_title = null;
    target.tv_voteperson = null;
    target.vote_flag1 = null;
    target.tv_choice1 = null;
    target.img_choice1 = null;
    target.vote_view1 = null;
    target.img_choice2 = null;
    target.vote_view2 = null;
    target.vote_flag2 = null;
    target.tv_choice2 = null;
    target.img_upward = null;
    target.ly_vote = null;
  }
}
