/*
 * Connects the fields of FactViewActivity to views in its layout by id, filling all ten in bind
 * and clearing the same ten in unbind. Each view is looked up with findRequiredView and then cast
 * to the field's declared type by castView. The quoted field description is what the failure
 * message names if an id is absent from the layout or the view has the wrong type. bind therefore
 * has to run after the layout has been set.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class FactViewActivity$$ViewBinder<T extends com.dranevo.env.activity.FactViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. The target's fields are written directly, so they
   * must not be private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    // castView infers the target type from the assignment, here ImageView, so a layout view of
    // another type fails at this point rather than later.
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.m_comment_rl, "field 'm_comment_rl'");
    target.m_comment_rl = finder.castView(view, R.id.m_comment_rl, "field 'm_comment_rl'");
    view = finder.findRequiredView(source, R.id.comment_input_ly, "field 'comment_input_ly'");
    target.comment_input_ly = finder.castView(view, R.id.comment_input_ly, "field 'comment_input_ly'");
    view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
    target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'input_et'");
    target.input_et = finder.castView(view, R.id.input_et, "field 'input_et'");
    view = finder.findRequiredView(source, R.id.send_tv, "field 'send_tv'");
    target.send_tv = finder.castView(view, R.id.send_tv, "field 'send_tv'");
    view = finder.findRequiredView(source, R.id.shear_rl, "field 'shear_rl'");
    target.shear_rl = finder.castView(view, R.id.shear_rl, "field 'shear_rl'");
    view = finder.findRequiredView(source, R.id.zan_cb, "field 'zan_cb'");
    target.zan_cb = finder.castView(view, R.id.zan_cb, "field 'zan_cb'");
    view = finder.findRequiredView(source, R.id.main_comment_tv, "field 'main_comment_tv'");
    target.main_comment_tv = finder.castView(view, R.id.main_comment_tv, "field 'main_comment_tv'");
  }

  /**
   * Nulls every bound field so the target stops holding views. Nothing restores them until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.m_comment_rl = null;
    target.comment_input_ly = null;
    target.plistview = null;
    target.input_et = null;
    target.send_tv = null;
    target.shear_rl = null;
    target.zan_cb = null;
    target.main_comment_tv = null;
  }
}
