/*
 * Connects each of the sign-up screen's fifteen view fields to its view in the layout, and clears
 * them again. bind finds every id in the source through the ButterKnife finder and casts it to the
 * field's declared type. unbind sets those same fields back to null. The pair must run in that
 * order, and the target must not touch its views after unbind.
 */
package com.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.widget.SelectPayType;

/**
 * The type bound T is the sign-up activity, so this binder can write that activity's
 * package-private view fields directly, because both classes are in the same package.
 */
public class TravelActivitySignUpActivity$$ViewBinder<T extends com.travel.activity.TravelActivitySignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first asks the finder for a required view by id, which fails if the layout
   * lacks it. It then casts that view to the field's type. The quoted text is how the finder names
   * the field when it reports a problem.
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
    view = finder.findRequiredView(source, R.id.add_ly, "field 'add_ly'");
    target.add_ly = finder.castView(view, R.id.add_ly, "field 'add_ly'");
    view = finder.findRequiredView(source, R.id.add_tv, "field 'add_tv'");
    target.add_tv = finder.castView(view, R.id.add_tv, "field 'add_tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.contact_name_et, "field 'contact_name_et'");
    target.contact_name_et = finder.castView(view, R.id.contact_name_et, "field 'contact_name_et'");
    view = finder.findRequiredView(source, R.id.contact_phone_et, "field 'contact_phone_et'");
    target.contact_phone_et = finder.castView(view, R.id.contact_phone_et, "field 'contact_phone_et'");
    view = finder.findRequiredView(source, R.id.free_sign_tv, "field 'free_sign_tv'");
    target.free_sign_tv = finder.castView(view, R.id.free_sign_tv, "field 'free_sign_tv'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'pay_price_tv'");
    target.pay_price_tv = finder.castView(view, R.id.pay_price_tv, "field 'pay_price_tv'");
    view = finder.findRequiredView(source, R.id.pay_tv, "field 'pay_tv'");
    target.pay_tv = finder.castView(view, R.id.pay_tv, "field 'pay_tv'");
    // spt is cast to the app's SelectPayType widget, so the layout's spt view must be of that type
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
    target.spt = finder.castView(view, R.id.spt, "field 'spt'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.activity_name_tv = null;
    target.activity_time_tv = null;
    target.activity_signup_num_tv = null;
    target.activity_signup_cost_tv = null;
    target.add_ly = null;
    target.add_tv = null;
    target.listview = null;
    target.contact_name_et = null;
    target.contact_phone_et = null;
    target.free_sign_tv = null;
    target.pay_price_tv = null;
    target.pay_tv = null;
    target.spt = null;
  }
}
