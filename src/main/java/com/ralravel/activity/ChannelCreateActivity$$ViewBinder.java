/*
 * Wires the views of ChannelCreateActivity to its fields through ButterKnife's ViewBinder
 * contract. bind looks up each id in source with findRequiredView, which fails when the layout
 * lacks that id, then casts the view to the field's declared type. unbind sets the same six fields
 * back to null. Both lists must stay in step with the @Bind fields of the activity.
 */
package com.ralravel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ChannelCreateActivity$$ViewBinder<T extends com.ralravel.activity.ChannelCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in the error raised when the view is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.header_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.create_name_et, "field 'createNameEt'");
    target.createNameEt = finder.castView(view, R.id.create_name_et, "field 'createNameEt'");
    view = finder.findRequiredView(source, R.id.create_summary_et, "field 'createsummaryEt'");
    target.createsummaryEt = finder.castView(view, R.id.create_summary_et, "field 'createsummaryEt'");
    view = finder.findRequiredView(source, R.id.create_commit_btn, "field 'createCommitBtn'");
    target.createCommitBtn = finder.castView(view, R.id.create_commit_btn, "field 'createCommitBtn'");
    view = finder.findRequiredView(source, R.id.ll_chanel_setting, "field 'llChanelSetting'");
    target.llChanelSetting = finder.castView(view, R.id.ll_chanel_setting, "field 'llChanelSetting'");
  }

  /**
   * Clearing the fields drops the activity's references to views it no longer owns.
   */
  @Override public void unbind(T target) {
    target.leftTv = null;
    target.titleTv = null;
    target.createNameEt = null;
    target.createsummaryEt = null;
    target.createCommitBtn = null;
    target.llChanelSetting = null;
  }
}
