/*
 * Connects the view fields of SysSetUpCarbindActivity to the views in its layout for ButterKnife.
 * bind looks up each id in the source with findRequiredView and casts the result to the field's
 * type. unbind clears the same fields. ButterKnife.bind(this) in the activity's onCreate leads
 * here, so setContentView has to run first or no lookup can succeed. Each description string names
 * its field, so a missing or mistyped view is reported against that field.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type bound lets one binder serve SysSetUpCarbindActivity or a subclass. It assigns the
 * fields directly, so those fields must stay non-private and in this package.
 */
public class SysSetUpCarbindActivity$$ViewBinder<T extends SysSetUpCarbindActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * One View variable is reused for every lookup. findRequiredView throws when an id is absent
     * from source, so a layout missing any of these seventeen ids fails here instead of leaving a
     * null field for later code.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The same id and description go to castView, so a view of the wrong class (for example
        // title_text not being a TextView) is reported with both the id and the field name.
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_text, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.xsz_iv, "field 'xsz_iv'");
        target.xsz_iv = finder.castView(view, R.id.xsz_iv, "field 'xsz_iv'");
        view = finder.findRequiredView(source, R.id.tip1, "field 'tip1'");
        target.tip1 = finder.castView(view, R.id.tip1, "field 'tip1'");
        view = finder.findRequiredView(source, R.id.tip2, "field 'tip2'");
        target.tip2 = finder.castView(view, R.id.tip2, "field 'tip2'");
        view = finder.findRequiredView(source, R.id.syxz_tv, "field 'syxz_tv'");
        target.syxz_tv = finder.castView(view, R.id.syxz_tv, "field 'syxz_tv'");
        view = finder.findRequiredView(source, R.id.ppxh_et, "field 'ppxh_et'");
        target.ppxh_et = finder.castView(view, R.id.ppxh_et, "field 'ppxh_et'");
        view = finder.findRequiredView(source, R.id.cpys_textview, "field 'cpys_textview'");
        target.cpys_textview = finder.castView(view, R.id.cpys_textview, "field 'cpys_textview'");
        view = finder.findRequiredView(source, R.id.cph_area_tv, "field 'cph_area_tv'");
        target.cph_area_tv = finder.castView(view, R.id.cph_area_tv, "field 'cph_area_tv'");
        view = finder.findRequiredView(source, R.id.cph_edittext, "field 'cph_edittext'");
        target.cph_edittext = finder.castView(view, R.id.cph_edittext, "field 'cph_edittext'");
        view = finder.findRequiredView(source, R.id.cjh_edittext, "field 'cjh_edittext'");
        target.cjh_edittext = finder.castView(view, R.id.cjh_edittext, "field 'cjh_edittext'");
        view = finder.findRequiredView(source, R.id.fdjh_edittext, "field 'fdjh_edittext'");
        target.fdjh_edittext = finder.castView(view, R.id.fdjh_edittext, "field 'fdjh_edittext'");
        view = finder.findRequiredView(source, R.id.cllx_tv, "field 'cllx_tv'");
        target.cllx_tv = finder.castView(view, R.id.cllx_tv, "field 'cllx_tv'");
        view = finder.findRequiredView(source, R.id.zcrq_tv, "field 'zcrq_tv'");
        target.zcrq_tv = finder.castView(view, R.id.zcrq_tv, "field 'zcrq_tv'");
        view = finder.findRequiredView(source, R.id.hzrs_et, "field 'hzrs_et'");
        target.hzrs_et = finder.castView(view, R.id.hzrs_et, "field 'hzrs_et'");
        view = finder.findRequiredView(source, R.id.carbind_button, "field 'carbind_button'");
        target.carbind_button = finder.castView(view, R.id.carbind_button, "field 'carbind_button'");
        view = finder.findRequiredView(source, R.id.sys_setup_carbind_r1, "field 'sys_setup_carbind_r1'");
        target.sys_setup_carbind_r1 = finder.castView(view, R.id.sys_setup_carbind_r1, "field 'sys_setup_carbind_r1'");
    }

    /**
     * Nulls exactly the seventeen fields that bind assigns, in the same order, so the activity no
     * longer holds the view tree. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.title_back_img = null;
        target.xsz_iv = null;
        target.tip1 = null;
        target.tip2 = null;
        target.syxz_tv = null;
        target.ppxh_et = null;
        target.cpys_textview = null;
        target.cph_area_tv = null;
        target.cph_edittext = null;
        target.cjh_edittext = null;
        target.fdjh_edittext = null;
        target.cllx_tv = null;
        target.zcrq_tv = null;
        target.hzrs_et = null;
        target.carbind_button = null;
        target.sys_setup_carbind_r1 = null;
    }
}
