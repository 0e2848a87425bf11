/*
 * Copies views from the inflated layout into the fields of a TravelActivityPayComplete, and clears
 * them again. bind looks up each of the eleven ids in turn, fails if one is absent, casts the view
 * to the field's widget type and stores it. unbind sets the same eleven fields back to null. bind
 * must run before any code reads these fields, and the activity does this by calling
 * ButterKnife.bind right after setContentView.
 */
package com.travel.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelActivityPayComplete$$ViewBinder<T extends com.travel.activity.TravelActivityPayComplete> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds the view by id and
    // then casts it, and the quoted field name is used in the error message if either step fails.
    View view;
    view = finder.findRequiredView(source, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    target.m_swiperelayout = (SwipeRefreshLayout) finder.castView(view, R.id.m_swiperelayout, "field 'm_swiperelayout'");
    view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
    target.head_ly = (LinearLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
    view = finder.findRequiredView(source, R.id.zf_state_tv, "field 'zf_state_tv'");
    target.zf_state_tv = (TextView) finder.castView(view, R.id.zf_state_tv, "field 'zf_state_tv'");
    view = finder.findRequiredView(source, R.id.yy_state_tv, "field 'yy_state_tv'");
    target.yy_state_tv = (TextView) finder.castView(view, R.id.yy_state_tv, "field 'yy_state_tv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.activity_name_tv, "field 'activity_name_tv'");
    target.activity_name_tv = (TextView) finder.castView(view, R.id.activity_name_tv, "field 'activity_name_tv'");
    view = finder.findRequiredView(source, R.id.cost_tv, "field 'cost_tv'");
    target.cost_tv = (TextView) finder.castView(view, R.id.cost_tv, "field 'cost_tv'");
    view = finder.findRequiredView(source, R.id.pNum_tv, "field 'pNum_tv'");
    target.pNum_tv = (TextView) finder.castView(view, R.id.pNum_tv, "field 'pNum_tv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = (TextView) finder.castView(view, R.id.time_tv, "field 'time_tv'");
    view = finder.findRequiredView(source, R.id.ckxq_tv, "field 'ckxq_tv'");
    target.ckxq_tv = (TextView) finder.castView(view, R.id.ckxq_tv, "field 'ckxq_tv'");
    view = finder.findRequiredView(source, R.id.cxzf_tv, "field 'cxzf_tv'");
    target.cxzf_tv = (TextView) finder.castView(view, R.id.cxzf_tv, "field 'cxzf_tv'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference set in bind, so the target no longer holds the view tree. Any
    // field added to bind needs a matching line here.
    target.m_swiperelayout = null;
    target.head_ly = null;
    target.zf_state_tv = null;
    target.yy_state_tv = null;
    target.title_back_img = null;
    target.activity_name_tv = null;
    target.cost_tv = null;
    target.pNum_tv = null;
    target.time_tv = null;
    target.ckxq_tv = null;
    target.cxzf_tv = null;
  }
}
