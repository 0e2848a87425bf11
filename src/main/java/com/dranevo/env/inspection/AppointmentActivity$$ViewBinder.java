/*
 * Binds the views of AppointmentActivity's layout to that activity's fields, and clears those
 * fields again. ButterKnife.bind on the activity reaches bind, so it must run after the content
 * view is set, because every lookup goes through the finder against that source. unbind sets the
 * same ten fields back to null, so a view added here must also be cleared there.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.SelectPayType;

/**
 * Typed over subclasses of AppointmentActivity, so the same field assignments also serve any
 * subclass.
 */
public class AppointmentActivity$$ViewBinder<T extends AppointmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the quoted field description when
   * the id is missing from the layout. castView then checks the view against the field's declared
   * type before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = (View) finder.findRequiredView(source, R.id.yysj_tv, "field 'yysj_tv'");
    target.yysj_tv = (TextView) finder.castView(view, R.id.yysj_tv, "field 'yysj_tv'");
    view = (View) finder.findRequiredView(source, R.id.yysjd_tv, "field 'yysjd_tv'");
    target.yysjd_tv = (TextView) finder.castView(view, R.id.yysjd_tv, "field 'yysjd_tv'");
    view = (View) finder.findRequiredView(source, R.id.lxr_et, "field 'lxr_et'");
    target.lxr_et = (EditText) finder.castView(view, R.id.lxr_et, "field 'lxr_et'");
    view = (View) finder.findRequiredView(source, R.id.sjhm_et, "field 'sjhm_et'");
    target.sjhm_et = (EditText) finder.castView(view, R.id.sjhm_et, "field 'sjhm_et'");
    view = (View) finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = (TextView) finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    view = (View) finder.findRequiredView(source, R.id.spt, "field 'spt'");
    target.spt = (SelectPayType) finder.castView(view, R.id.spt, "field 'spt'");
    view = (View) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = (TextView) finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = (View) finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = (TextView) finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Drops every bound reference so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.yysj_tv = null;
    target.yysjd_tv = null;
    target.lxr_et = null;
    target.sjhm_et = null;
    target.yhq_tv = null;
    target.spt = null;
    target.price_tv = null;
    target.submit_tv = null;
  }
}
