/*
 * Binds the activity's view fields to the views of its inflated layout, and clears them again.
 * bind looks up each field's view by its R.id in the given source through the Finder and casts it
 * to the field's declared type. unbind sets the same fields back to null. Both methods cover the
 * same seventeen fields, so a field added to or removed from the activity needs matching lines in
 * both.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.SelectPayType;

/**
 * The bound type T is the activity itself, so each assignment writes straight into its
 * package-visible fields. Those fields therefore cannot be made private.
 */
public class SixExemptionMianActivity$$ViewBinder<T extends SixExemptionMianActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of lines finds the view with the field's id in source, failing with a message that
     * names the field if the layout lacks that id. It then casts the view to the field's type,
     * which fails if the view is of another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.lxr_et, "field 'lxr_et'");
        target.lxr_et = finder.castView(view, R.id.lxr_et, "field 'lxr_et'");
        view = finder.findRequiredView(source, R.id.sjhm_et, "field 'sjhm_et'");
        target.sjhm_et = finder.castView(view, R.id.sjhm_et, "field 'sjhm_et'");
        view = finder.findRequiredView(source, R.id.switch_cb, "field 'switch_cb'");
        target.switch_cb = finder.castView(view, R.id.switch_cb, "field 'switch_cb'");
        view = finder.findRequiredView(source, R.id.q_icon, "field 'q_icon'");
        target.q_icon = finder.castView(view, R.id.q_icon, "field 'q_icon'");
        view = finder.findRequiredView(source, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        target.q_szdq_tv = finder.castView(view, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        view = finder.findRequiredView(source, R.id.q_xxdz_et, "field 'q_xxdz_et'");
        target.q_xxdz_et = finder.castView(view, R.id.q_xxdz_et, "field 'q_xxdz_et'");
        view = finder.findRequiredView(source, R.id.sjdz_rl, "field 'sjdz_rl'");
        target.sjdz_rl = finder.castView(view, R.id.sjdz_rl, "field 'sjdz_rl'");
        view = finder.findRequiredView(source, R.id.s_szdq_tv, "field 's_szdq_tv'");
        target.s_szdq_tv = finder.castView(view, R.id.s_szdq_tv, "field 's_szdq_tv'");
        view = finder.findRequiredView(source, R.id.s_xxdz_et, "field 's_xxdz_et'");
        target.s_xxdz_et = finder.castView(view, R.id.s_xxdz_et, "field 's_xxdz_et'");
        view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
        target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
        view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
        target.spt = finder.castView(view, R.id.spt, "field 'spt'");
        view = finder.findRequiredView(source, R.id.yh_tv, "field 'yh_tv'");
        target.yh_tv = finder.castView(view, R.id.yh_tv, "field 'yh_tv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
        view = finder.findRequiredView(source, R.id.oldprice_tv, "field 'oldprice_tv'");
        target.oldprice_tv = finder.castView(view, R.id.oldprice_tv, "field 'oldprice_tv'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
        target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    }

    /**
     * Drops every reference that bind set, so the target holds no views afterwards. Any later call
     * through these fields throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.lxr_et = null;
        target.sjhm_et = null;
        target.switch_cb = null;
        target.q_icon = null;
        target.q_szdq_tv = null;
        target.q_xxdz_et = null;
        target.sjdz_rl = null;
        target.s_szdq_tv = null;
        target.s_xxdz_et = null;
        target.yhq_tv = null;
        target.spt = null;
        target.yh_tv = null;
        target.price_tv = null;
        target.oldprice_tv = null;
        target.submit_tv = null;
    }
}
