/*
 * Connects each annotated view field of EtcUploadMsgView to the child view with the matching id,
 * and clears those fields again. ButterKnife.bind on the view reaches bind here, which looks up
 * every field's view through the finder and casts it to the field's declared type; unbind sets the
 * same fields back to null. Both methods cover the same list of fields, so a field added to one
 * must be added to the other. The target's fields must stay non-private, because they are assigned
 * directly.
 */
package com.dranevo.env.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * The type parameter lets this binder fill any subclass of EtcUploadMsgView, though it only
 * touches fields declared on that class.
 */
public class EtcUploadMsgView$$ViewBinder<T extends EtcUploadMsgView> implements ButterKnife.ViewBinder<T> {


    /**
     * Fields are filled strictly in this order. findRequiredView throws when the id is absent
     * under source, and castView throws when the view is not of the field's type; each error
     * message carries the description string, for example "field 'tipTv'". A failure partway
     * through leaves the earlier fields set and the later ones null.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view into the cast that
        // follows.
        View view;
        view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
        target.tipTv = finder.castView(view, R.id.tipTv, "field 'tipTv'");
        // sh_dd_ly is cast to LinearLayout, so the layout must hold a LinearLayout or a subclass
        // under that id, not just any View.
        view = finder.findRequiredView(source, R.id.sh_dd_ly, "field 'sh_dd_ly'");
        target.sh_dd_ly = finder.castView(view, R.id.sh_dd_ly, "field 'sh_dd_ly'");

        view = finder.findRequiredView(source, R.id.shtg_tv, "field 'shtg_tv'");
        target.shtg_tv = finder.castView(view, R.id.shtg_tv, "field 'shtg_tv'");
        view = finder.findRequiredView(source, R.id.shbtg_tv, "field 'shbtg_tv'");
        target.shbtg_tv = finder.castView(view, R.id.shbtg_tv, "field 'shbtg_tv'");
        view = finder.findRequiredView(source, R.id.shwtg_desc, "field 'shwtg_desc'");
        target.shwtg_desc = finder.castView(view, R.id.shwtg_desc, "field 'shwtg_desc'");

        view = finder.findRequiredView(source, R.id.wsh_tv, "field 'wsh_tv'");
        target.wsh_tv = finder.castView(view, R.id.wsh_tv, "field 'wsh_tv'");
        view = finder.findRequiredView(source, R.id.spmc_tv, "field 'spmc_tv'");
        target.spmc_tv = finder.castView(view, R.id.spmc_tv, "field 'spmc_tv'");
        view = finder.findRequiredView(source, R.id.sfje_tv, "field 'sfje_tv'");
        target.sfje_tv = finder.castView(view, R.id.sfje_tv, "field 'sfje_tv'");
        view = finder.findRequiredView(source, R.id.yj_yhj_tv, "field 'yj_yhj_tv'");
        target.yj_yhj_tv = finder.castView(view, R.id.yj_yhj_tv, "field 'yj_yhj_tv'");
        view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
        target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
        view = finder.findRequiredView(source, R.id.yf_tv, "field 'yf_tv'");
        target.yf_tv = finder.castView(view, R.id.yf_tv, "field 'yf_tv'");
        view = finder.findRequiredView(source, R.id.sj_tv, "field 'sj_tv'");
        target.sj_tv = finder.castView(view, R.id.sj_tv, "field 'sj_tv'");
        view = finder.findRequiredView(source, R.id.sjr_tv, "field 'sjr_tv'");
        target.sjr_tv = finder.castView(view, R.id.sjr_tv, "field 'sjr_tv'");
        view = finder.findRequiredView(source, R.id.sjh_tv, "field 'sjh_tv'");
        target.sjh_tv = finder.castView(view, R.id.sjh_tv, "field 'sjh_tv'");
        view = finder.findRequiredView(source, R.id.sjdz_tv, "field 'sjdz_tv'");
        target.sjdz_tv = finder.castView(view, R.id.sjdz_tv, "field 'sjdz_tv'");
        // The six image fields and jsx_iv must resolve to ImageViews, and they must all be set
        // here, because EtcUploadMsgView.initView resizes them right after binding.
        view = finder.findRequiredView(source, R.id.image_1, "field 'image_1'");
        target.image_1 = finder.castView(view, R.id.image_1, "field 'image_1'");
        view = finder.findRequiredView(source, R.id.image_2, "field 'image_2'");
        target.image_2 = finder.castView(view, R.id.image_2, "field 'image_2'");
        view = finder.findRequiredView(source, R.id.image_3, "field 'image_3'");
        target.image_3 = finder.castView(view, R.id.image_3, "field 'image_3'");
        view = finder.findRequiredView(source, R.id.image_4, "field 'image_4'");
        target.image_4 = finder.castView(view, R.id.image_4, "field 'image_4'");
        view = finder.findRequiredView(source, R.id.image_5, "field 'image_5'");
        target.image_5 = finder.castView(view, R.id.image_5, "field 'image_5'");
        view = finder.findRequiredView(source, R.id.image_6, "field 'image_6'");
        target.image_6 = finder.castView(view, R.id.image_6, "field 'image_6'");
        view = finder.findRequiredView(source, R.id.jsx_iv, "field 'jsx_iv'");
        target.jsx_iv = finder.castView(view, R.id.jsx_iv, "field 'jsx_iv'");
        // These ids must resolve to EditText views to match the field types; setIsUsable later
        // switches them between enabled and disabled.
        view = finder.findRequiredView(source, R.id.xm_et, "field 'xm_et'");
        target.xm_et = finder.castView(view, R.id.xm_et, "field 'xm_et'");
        view = finder.findRequiredView(source, R.id.sjh_et, "field 'sjh_et'");
        target.sjh_et = finder.castView(view, R.id.sjh_et, "field 'sjh_et'");
        view = finder.findRequiredView(source, R.id.zjhm_et, "field 'zjhm_et'");
        target.zjhm_et = finder.castView(view, R.id.zjhm_et, "field 'zjhm_et'");
        view = finder.findRequiredView(source, R.id.lxdz_et, "field 'lxdz_et'");
        target.lxdz_et = finder.castView(view, R.id.lxdz_et, "field 'lxdz_et'");
        view = finder.findRequiredView(source, R.id.cph_et, "field 'cph_et'");
        target.cph_et = finder.castView(view, R.id.cph_et, "field 'cph_et'");
        view = finder.findRequiredView(source, R.id.sjcTv, "field 'sjcTv'");
        target.sjcTv = finder.castView(view, R.id.sjcTv, "field 'sjcTv'");
        view = finder.findRequiredView(source, R.id.cpys_tv, "field 'cpys_tv'");
        target.cpys_tv = finder.castView(view, R.id.cpys_tv, "field 'cpys_tv'");
        view = finder.findRequiredView(source, R.id.cllx_et, "field 'cllx_et'");
        target.cllx_et = finder.castView(view, R.id.cllx_et, "field 'cllx_et'");
        view = finder.findRequiredView(source, R.id.cjh_et, "field 'cjh_et'");
        target.cjh_et = finder.castView(view, R.id.cjh_et, "field 'cjh_et'");
        view = finder.findRequiredView(source, R.id.syrlx_tv, "field 'syrlx_tv'");
        target.syrlx_tv = finder.castView(view, R.id.syrlx_tv, "field 'syrlx_tv'");
        view = finder.findRequiredView(source, R.id.jsx_ly, "field 'jsx_ly'");
        target.jsx_ly = finder.castView(view, R.id.jsx_ly, "field 'jsx_ly'");
        view = finder.findRequiredView(source, R.id.jsxdz_tv, "field 'jsxdz_tv'");
        target.jsxdz_tv = finder.castView(view, R.id.jsxdz_tv, "field 'jsxdz_tv'");
    }

    /**
     * Drops the target's references to the inflated views; the views themselves stay in their
     * hierarchy. After this, setIsUsable or any other use of these fields throws
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {

        target.tipTv = null;

        target.sh_dd_ly = null;

        target.shtg_tv = null;
        target.shbtg_tv = null;
        target.shwtg_desc = null;

        target.wsh_tv = null;
        target.spmc_tv = null;
        target.sfje_tv = null;

        target.yj_yhj_tv = null;
        target.yhq_tv = null;
        target.yf_tv = null;
        target.sj_tv = null;
        target.sjr_tv = null;
        target.sjh_tv = null;
        target.sjdz_tv = null;

        // Only the view references are cleared; the bitmaps decoded in initView are local
        // variables there and are never held by the target.
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.image_5 = null;
        target.image_6 = null;
        target.jsx_iv = null;

        target.xm_et = null;
        target.sjh_et = null;
        target.zjhm_et = null;
        target.lxdz_et = null;
        target.cph_et = null;

        target.sjcTv = null;
        target.cpys_tv = null;

        target.cllx_et = null;
        target.cjh_et = null;
        target.syrlx_tv = null;

        target.jsx_ly = null;
        target.jsxdz_tv = null;

    }
}
