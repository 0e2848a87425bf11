/*
 * Binds the views of the violation-reminder purchase screen onto the fields of a
 * ViolationPayActivity and clears them again. bind must run after the activity's content view is
 * set, because it looks every view up by resource ID in the given source. unbind is the
 * counterpart and empties every field that bind filled. A lookup in bind fails for an ID missing
 * from the inflated layout, so the layout and this binder must stay in step.
 */
package com.dranevo.env.violation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.widget.SelectPayType;

public class ViolationPayActivity$$ViewBinder<T extends ViolationPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view by ID in source, and castView
   * converts it to the field's declared type. The quoted string only labels the field in the error
   * raised when the ID is missing or the type does not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any change to a field's declared type in the activity must still match the view class used
    // in the layout, or castView fails at bind time.
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.findRequiredView(source, R.id.dz_head_ly, "field 'dz_head_ly'");
    target.dz_head_ly = finder.castView(view, R.id.dz_head_ly, "field 'dz_head_ly'");
    view = finder.findRequiredView(source, R.id.h1_tv, "field 'h1_tv'");
    target.h1_tv = finder.castView(view, R.id.h1_tv, "field 'h1_tv'");
    view = finder.findRequiredView(source, R.id.h2_tv, "field 'h2_tv'");
    target.h2_tv = finder.castView(view, R.id.h2_tv, "field 'h2_tv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.ghcl_iv, "field 'ghcl_iv'");
    target.ghcl_iv = finder.castView(view, R.id.ghcl_iv, "field 'ghcl_iv'");
    view = finder.findRequiredView(source, R.id.tjcl_iv, "field 'tjcl_iv'");
    target.tjcl_iv = finder.castView(view, R.id.tjcl_iv, "field 'tjcl_iv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
    target.spt = finder.castView(view, R.id.spt, "field 'spt'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.ljzf_tv, "field 'ljzf_tv'");
    target.ljzf_tv = finder.castView(view, R.id.ljzf_tv, "field 'ljzf_tv'");
    view = finder.findRequiredView(source, R.id.ly1, "field 'ly1'");
    target.ly1 = finder.castView(view, R.id.ly1, "field 'ly1'");
    view = finder.findRequiredView(source, R.id.bjcl_tv, "field 'bjcl_tv'");
    target.bjcl_tv = finder.castView(view, R.id.bjcl_tv, "field 'bjcl_tv'");
    view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    view = finder.findRequiredView(source, R.id.ly2, "field 'ly2'");
    target.ly2 = finder.castView(view, R.id.ly2, "field 'ly2'");
    view = finder.findRequiredView(source, R.id.ly3, "field 'ly3'");
    target.ly3 = finder.castView(view, R.id.ly3, "field 'ly3'");
  }

  /**
   * Sets to null each of the fields assigned in bind, so the activity holds no view references
   * after unbinding; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.dz_head_ly = null;
    target.h1_tv = null;
    target.h2_tv = null;
    target.cph_tv = null;
    target.ghcl_iv = null;
    target.tjcl_iv = null;
    target.listview = null;
    target.yhq_tv = null;
    target.spt = null;
    target.price_tv = null;
    target.ljzf_tv = null;
    target.ly1 = null;
    target.bjcl_tv = null;
    target.noDataTv = null;
    target.ly2 = null;
    target.ly3 = null;
  }
}
