/*
 * Butter Knife binder for ViolationVipListActivity. bind looks up six views by resource ID in the
 * given source, casts each one to its field's declared type and stores it on the activity. unbind
 * clears the same six fields. The text passed with each ID names the field, so a failed lookup can
 * report which field is missing.
 */
package com.dranevo.env.violation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class ViolationVipListActivity$$ViewBinder<T extends com.dranevo.env.violation.ViolationVipListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an ID is absent, so every ID listed here
   * must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.listview_rl, "field 'listview_rl'");
    target.listview_rl = finder.castView(view, R.id.listview_rl, "field 'listview_rl'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.ljdz_ly, "field 'ljdz_ly'");
    target.ljdz_ly = finder.castView(view, R.id.ljdz_ly, "field 'ljdz_ly'");
    view = finder.findRequiredView(source, R.id.ljdz_tv, "field 'ljdz_tv'");
    target.ljdz_tv = finder.castView(view, R.id.ljdz_tv, "field 'ljdz_tv'");
  }

  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.listview_rl = null;
    target.plistview = null;
    target.ljdz_ly = null;
    target.ljdz_tv = null;
  }
}
