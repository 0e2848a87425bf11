/*
 * Connects the payment screen's fifteen view fields to the views of its inflated layout, and later
 * clears them. The activity calls ButterKnife.bind(this), which runs bind once on the activity
 * itself. For each id, bind looks the view up in source, casts it to the field's type and stores
 * it on the target. unbind sets the same fields back to null, so the activity can only use them
 * between the two calls.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.SelectPayType;

public class ETCApplyOrderPaymentActivity$$ViewBinder<T extends ETCApplyOrderPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines works the same way. findRequiredView fails at once if the layout lacks the
   * id, and the quoted field text names the field in that error. castView then converts the found
   * View to the field's declared type, so a layout view of another class also fails here rather
   * than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.sfje_tv, "field 'sfje_tv'");
    target.sfje_tv = finder.castView(view, R.id.sfje_tv, "field 'sfje_tv'");
    view = finder.findRequiredView(source, R.id.yhj_tv, "field 'yhj_tv'");
    target.yhj_tv = finder.castView(view, R.id.yhj_tv, "field 'yhj_tv'");
    view = finder.findRequiredView(source, R.id.spmc_tv, "field 'spmc_tv'");
    target.spmc_tv = finder.castView(view, R.id.spmc_tv, "field 'spmc_tv'");
    view = finder.findRequiredView(source, R.id.ddh_tv, "field 'ddh_tv'");
    target.ddh_tv = finder.castView(view, R.id.ddh_tv, "field 'ddh_tv'");
    view = finder.findRequiredView(source, R.id.lxr_tv, "field 'lxr_tv'");
    target.lxr_tv = finder.castView(view, R.id.lxr_tv, "field 'lxr_tv'");
    view = finder.findRequiredView(source, R.id.sjh_tv, "field 'sjh_tv'");
    target.sjh_tv = finder.castView(view, R.id.sjh_tv, "field 'sjh_tv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.tiem_tv, "field 'tiem_tv'");
    target.tiem_tv = finder.castView(view, R.id.tiem_tv, "field 'tiem_tv'");
    view = finder.findRequiredView(source, R.id.kdf_tv, "field 'kdf_tv'");
    target.kdf_tv = finder.castView(view, R.id.kdf_tv, "field 'kdf_tv'");
    view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    // Unlike the text fields, spt is cast to the SelectPayType widget, so the layout must declare
    // that widget class under this id.
    view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
    target.spt = finder.castView(view, R.id.spt, "field 'spt'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'pay_price_tv'");
    target.pay_price_tv = finder.castView(view, R.id.pay_price_tv, "field 'pay_price_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
    target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
  }

  /**
   * Clears exactly the fields that bind set. Any listener or response callback that touches a
   * field after this would get null.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.sfje_tv = null;
    target.yhj_tv = null;
    target.spmc_tv = null;
    target.ddh_tv = null;
    target.lxr_tv = null;
    target.sjh_tv = null;
    target.cph_tv = null;
    target.tiem_tv = null;
    target.kdf_tv = null;
    target.yhq_tv = null;
    target.spt = null;
    target.pay_price_tv = null;
    target.submit_tv = null;
  }
}
