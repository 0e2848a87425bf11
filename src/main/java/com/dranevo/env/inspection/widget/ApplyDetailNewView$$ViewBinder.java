/*
 * Looks up every view the apply detail widget fills in its inflated layout, casts each one to its
 * field's type and assigns it. unbind then sets each of those fields back to null. The twenty
 * lookups are independent of each other, so their order carries no meaning.
 */
package com.dranevo.env.inspection.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ApplyDetailNewView$$ViewBinder<T extends com.dranevo.env.inspection.widget.ApplyDetailNewView> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source here is the widget itself, so every lookup searches the children inflated into it.
   * This means the layout must already be inflated when bind runs.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception carrying this description when the id is missing. A
    // layout that lacks any one of these ids therefore fails the whole bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.njlx_tv, "field 'njlx_tv'");
    target.njlx_tv = finder.castView(view, R.id.njlx_tv, "field 'njlx_tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
    // castView infers its target type from the field being assigned. This entry yields a
    // LinearLayout, whereas most others yield a TextView, and a mismatch between the layout and
    // the field type is reported with the same description.
    view = finder.findRequiredView(source, R.id.ddzf_ly, "field 'ddzf_ly'");
    target.ddzf_ly = finder.castView(view, R.id.ddzf_ly, "field 'ddzf_ly'");
    view = finder.findRequiredView(source, R.id.ddzf_je_tv, "field 'ddzf_je_tv'");
    target.ddzf_je_tv = finder.castView(view, R.id.ddzf_je_tv, "field 'ddzf_je_tv'");
    view = finder.findRequiredView(source, R.id.ddzf_yj_tv, "field 'ddzf_yj_tv'");
    target.ddzf_yj_tv = finder.castView(view, R.id.ddzf_yj_tv, "field 'ddzf_yj_tv'");
    view = finder.findRequiredView(source, R.id.price1_ly, "field 'price1_ly'");
    target.price1_ly = finder.castView(view, R.id.price1_ly, "field 'price1_ly'");
    view = finder.findRequiredView(source, R.id.yj_tv, "field 'yj_tv'");
    target.yj_tv = finder.castView(view, R.id.yj_tv, "field 'yj_tv'");
    view = finder.findRequiredView(source, R.id.yhj_tv, "field 'yhj_tv'");
    target.yhj_tv = finder.castView(view, R.id.yhj_tv, "field 'yhj_tv'");
    view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
    target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
    view = finder.findRequiredView(source, R.id.ddh_tv, "field 'ddh_tv'");
    target.ddh_tv = finder.castView(view, R.id.ddh_tv, "field 'ddh_tv'");
    view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
    target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
    view = finder.findRequiredView(source, R.id.lxr_tv, "field 'lxr_tv'");
    target.lxr_tv = finder.castView(view, R.id.lxr_tv, "field 'lxr_tv'");
    view = finder.findRequiredView(source, R.id.cjz_tv, "field 'cjz_tv'");
    target.cjz_tv = finder.castView(view, R.id.cjz_tv, "field 'cjz_tv'");
    view = finder.findRequiredView(source, R.id.sj_l_tv, "field 'sj_l_tv'");
    target.sj_l_tv = finder.castView(view, R.id.sj_l_tv, "field 'sj_l_tv'");
    view = finder.findRequiredView(source, R.id.sqsj_tv, "field 'sqsj_tv'");
    target.sqsj_tv = finder.castView(view, R.id.sqsj_tv, "field 'sqsj_tv'");
    view = finder.findRequiredView(source, R.id.cjzdz_tv, "field 'cjzdz_tv'");
    target.cjzdz_tv = finder.castView(view, R.id.cjzdz_tv, "field 'cjzdz_tv'");
    // The three container entries, including this one, are the rows whose visibility the widget
    // toggles, so they have to be bound as containers and not only through the text views inside
    // them.
    view = finder.findRequiredView(source, R.id.qjdz_ly, "field 'qjdz_ly'");
    target.qjdz_ly = finder.castView(view, R.id.qjdz_ly, "field 'qjdz_ly'");
    view = finder.findRequiredView(source, R.id.qjdz_tv, "field 'qjdz_tv'");
    target.qjdz_tv = finder.castView(view, R.id.qjdz_tv, "field 'qjdz_tv'");
    view = finder.findRequiredView(source, R.id.sjdz_tv, "field 'sjdz_tv'");
    target.sjdz_tv = finder.castView(view, R.id.sjdz_tv, "field 'sjdz_tv'");
    view = finder.findRequiredView(source, R.id.sjdz_ly, "field 'sjdz_ly'");
    target.sjdz_ly = finder.castView(view, R.id.sjdz_ly, "field 'sjdz_ly'");
  }

  /**
   * Setting each field to null drops the widget's references to its child views. Any setData call
   * after this fails on the first field it touches.
   */
  @Override public void unbind(T target) {
    target.njlx_tv = null;
    target.price_tv = null;
    target.ddzf_ly = null;
    target.ddzf_je_tv = null;
    target.ddzf_yj_tv = null;
    target.price1_ly = null;
    target.yj_tv = null;
    target.yhj_tv = null;
    target.yhq_tv = null;
    target.ddh_tv = null;
    target.cph_tv = null;
    target.lxr_tv = null;
    target.cjz_tv = null;
    target.sj_l_tv = null;
    target.sqsj_tv = null;
    target.cjzdz_tv = null;
    target.qjdz_ly = null;
    target.qjdz_tv = null;
    target.sjdz_tv = null;
    target.sjdz_ly = null;
  }
}
