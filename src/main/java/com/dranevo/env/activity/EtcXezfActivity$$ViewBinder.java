/*
 * Connects the eleven views of the micro-payment screen's layout to the matching fields of
 * EtcXezfActivity, and later releases them. bind looks up each id through the ButterKnife finder
 * with findRequiredView, which fails with the quoted field description if the layout lacks that
 * view. castView then converts the view to the field's declared type. unbind sets the same eleven
 * fields back to null, so the activity stops holding its views.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class EtcXezfActivity$$ViewBinder<T extends EtcXezfActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, here the activity passed to
   * ButterKnife.bind. The single local view is reused for every lookup and is cast before the next
   * id overwrites it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.cphLy, "field 'cphLy'");
    target.cphLy = (LinearLayout) finder.castView(view, R.id.cphLy, "field 'cphLy'");
    view = (View) finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
    target.cphTv = (TextView) finder.castView(view, R.id.cphTv, "field 'cphTv'");
    view = (View) finder.findRequiredView(source, R.id.ghclTv, "field 'ghclTv'");
    target.ghclTv = (TextView) finder.castView(view, R.id.ghclTv, "field 'ghclTv'");
    view = (View) finder.findRequiredView(source, R.id.state_tv, "field 'state_tv'");
    target.state_tv = (TextView) finder.castView(view, R.id.state_tv, "field 'state_tv'");
    view = (View) finder.findRequiredView(source, R.id.stateIv, "field 'stateIv'");
    target.stateIv = (ImageView) finder.castView(view, R.id.stateIv, "field 'stateIv'");
    view = (View) finder.findRequiredView(source, R.id.updatePwd_ly, "field 'updatePwd_ly'");
    target.updatePwd_ly = (LinearLayout) finder.castView(view, R.id.updatePwd_ly, "field 'updatePwd_ly'");
    view = (View) finder.findRequiredView(source, R.id.updatePwd_tv, "field 'updatePwd_tv'");
    target.updatePwd_tv = (TextView) finder.castView(view, R.id.updatePwd_tv, "field 'updatePwd_tv'");
    view = (View) finder.findRequiredView(source, R.id.hasDataLy, "field 'hasDataLy'");
    target.hasDataLy = (LinearLayout) finder.castView(view, R.id.hasDataLy, "field 'hasDataLy'");
    view = (View) finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = (TextView) finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
  }

  /**
   * Clears exactly the fields that bind filled. Any view field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.cphLy = null;
    target.cphTv = null;
    target.ghclTv = null;
    target.state_tv = null;
    target.stateIv = null;
    target.updatePwd_ly = null;
    target.updatePwd_tv = null;
    target.hasDataLy = null;
    target.noDataTv = null;
  }
}
