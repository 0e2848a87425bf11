/*
 * Binds sixteen views of the coupon detail layout to the matching fields of MyCouponDetailActivity
 * and nulls the same sixteen on unbind. Each view is looked up as required and then cast to the
 * field's declared type. A missing id or a view of the wrong class therefore fails inside bind,
 * and the error carries the quoted field description.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class MyCouponDetailActivity$$ViewBinder<T extends MyCouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder does the lookups inside source, which is the activity when MyCouponDetailActivity
   * calls ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The layout id title_text is bound to the field textView, so the description string names
    // textView. The field and the string must change together.
    view = finder.findRequiredView(source, R.id.title_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.title_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    // castView takes its target type from the field, so yhj_state_rl and operation_ly need
    // LinearLayout views in the layout.
    view = finder.findRequiredView(source, R.id.yhj_state_rl, "field 'yhj_state_rl'");
    target.yhj_state_rl = finder.castView(view, R.id.yhj_state_rl, "field 'yhj_state_rl'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.yhtj_tv, "field 'yhtj_tv'");
    target.yhtj_tv = finder.castView(view, R.id.yhtj_tv, "field 'yhtj_tv'");
    view = finder.findRequiredView(source, R.id.fxfx_tv, "field 'fxfx_tv'");
    target.fxfx_tv = finder.castView(view, R.id.fxfx_tv, "field 'fxfx_tv'");
    view = finder.findRequiredView(source, R.id.spxztj_tv, "field 'spxztj_tv'");
    target.spxztj_tv = finder.castView(view, R.id.spxztj_tv, "field 'spxztj_tv'");
    view = finder.findRequiredView(source, R.id.shxztj_tv, "field 'shxztj_tv'");
    target.shxztj_tv = finder.castView(view, R.id.shxztj_tv, "field 'shxztj_tv'");
    view = finder.findRequiredView(source, R.id.yxq_tv, "field 'yxq_tv'");
    target.yxq_tv = finder.castView(view, R.id.yxq_tv, "field 'yxq_tv'");
    view = finder.findRequiredView(source, R.id.share_iv, "field 'share_iv'");
    target.share_iv = finder.castView(view, R.id.share_iv, "field 'share_iv'");
    view = finder.findRequiredView(source, R.id.sygz_tv, "field 'sygz_tv'");
    target.sygz_tv = finder.castView(view, R.id.sygz_tv, "field 'sygz_tv'");
    view = finder.findRequiredView(source, R.id.operation_ly, "field 'operation_ly'");
    target.operation_ly = finder.castView(view, R.id.operation_ly, "field 'operation_ly'");
    view = finder.findRequiredView(source, R.id.ljsy_tv, "field 'ljsy_tv'");
    target.ljsy_tv = finder.castView(view, R.id.ljsy_tv, "field 'ljsy_tv'");
    view = finder.findRequiredView(source, R.id.fx_tv, "field 'fx_tv'");
    target.fx_tv = finder.castView(view, R.id.fx_tv, "field 'fx_tv'");
  }

  /**
   * Unbind clears exactly the fields that bind assigns. A field added to bind needs a matching
   * null here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.textView = null;
    target.title_left_tv = null;
    target.yhj_state_rl = null;
    target.price_tv = null;
    target.name_tv = null;
    target.yhtj_tv = null;
    target.fxfx_tv = null;
    target.spxztj_tv = null;
    target.shxztj_tv = null;
    target.yxq_tv = null;
    target.share_iv = null;
    target.sygz_tv = null;
    target.operation_ly = null;
    target.ljsy_tv = null;
    target.fx_tv = null;
  }
}
