/*
 * A ButterKnife binder that connects the ten annotated view fields of TravelContionuePayActivity
 * to their layout ids. bind runs when the activity calls ButterKnife.bind(this) after
 * setContentView, and every later use of these fields depends on it. unbind clears the same
 * fields. The ids and field names here have to stay in step with the @Bind annotations in the
 * activity.
 */
package com.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.widget.SelectPayType;

public class TravelContionuePayActivity$$ViewBinder<T extends TravelContionuePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and then cast to its field's type. findRequiredView throws an
   * exception naming the field when the id is missing, and castView throws when the view has
   * another type, so a layout change fails here rather than showing up later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.activity_name_tv, "field 'activity_name_tv'");
    target.activity_name_tv = finder.castView(view, R.id.activity_name_tv, "field 'activity_name_tv'");
    view = finder.findRequiredView(source, R.id.activity_time_tv, "field 'activity_time_tv'");
    target.activity_time_tv = finder.castView(view, R.id.activity_time_tv, "field 'activity_time_tv'");
    view = finder.findRequiredView(source, R.id.activity_signup_num_tv, "field 'activity_signup_num_tv'");
    target.activity_signup_num_tv = finder.castView(view, R.id.activity_signup_num_tv, "field 'activity_signup_num_tv'");
    view = finder.findRequiredView(source, R.id.activity_signup_cost_tv, "field 'activity_signup_cost_tv'");
    target.activity_signup_cost_tv = finder.castView(view, R.id.activity_signup_cost_tv, "field 'activity_signup_cost_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'pay_price_tv'");
    target.pay_price_tv = finder.castView(view, R.id.pay_price_tv, "field 'pay_price_tv'");
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'pay_tv'");
    target.pay_tv = finder.castView(view, R.id.pay_tv, "field 'pay_tv'");
    view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
    target.spt = finder.castView(view, R.id.spt, "field 'spt'");
  }

  /**
   * Sets all ten view fields back to null so the activity stops holding the views. Listeners that
   * the activity set itself are left as they are.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.activity_name_tv = null;
    target.activity_time_tv = null;
    target.activity_signup_num_tv = null;
    target.activity_signup_cost_tv = null;
    target.listview = null;
    target.pay_price_tv = null;
    target.pay_tv = null;
    target.spt = null;
  }
}
