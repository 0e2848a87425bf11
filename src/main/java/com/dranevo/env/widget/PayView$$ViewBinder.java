/*
 * Binds the twelve annotated fields of PayView to the views with matching ids in its inflated
 * layout, and clears them again in unbind. bind looks up each id with findRequiredView, which
 * throws if the id is missing, then casts the view with castView, which also throws on a type
 * mismatch and names the field in the message. unbind walks the same list of fields.
 */
package com.dranevo.env.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class PayView$$ViewBinder<T extends PayView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // PayView's fields are package-private; this binder can still assign them because it sits
        // in the same package.
        view = finder.findRequiredView(source, R.id.sjxx_ly, "field 'sjxx_ly'");
        target.sjxx_ly = finder.castView(view, R.id.sjxx_ly, "field 'sjxx_ly'");
        // sjr_et and sjh_et are cast to TextView, their declared type, so the layout may hold an
        // EditText or any other TextView under these ids.
        view = finder.findRequiredView(source, R.id.sjr_et, "field 'sjr_et'");
        target.sjr_et = finder.castView(view, R.id.sjr_et, "field 'sjr_et'");
        view = finder.findRequiredView(source, R.id.sjh_et, "field 'sjh_et'");
        target.sjh_et = finder.castView(view, R.id.sjh_et, "field 'sjh_et'");
        view = finder.findRequiredView(source, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        target.q_szdq_tv = finder.castView(view, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        view = finder.findRequiredView(source, R.id.q_xxdz_et, "field 'q_xxdz_et'");
        target.q_xxdz_et = finder.castView(view, R.id.q_xxdz_et, "field 'q_xxdz_et'");

        view = finder.findRequiredView(source, R.id.kdyh_ly, "field 'kdyh_ly'");
        target.kdyh_ly = finder.castView(view, R.id.kdyh_ly, "field 'kdyh_ly'");
        view = finder.findRequiredView(source, R.id.kdf_tv, "field 'kdf_tv'");
        target.kdf_tv = finder.castView(view, R.id.kdf_tv, "field 'kdf_tv'");
        view = finder.findRequiredView(source, R.id.yhj_tv, "field 'yhj_tv'");
        target.yhj_tv = finder.castView(view, R.id.yhj_tv, "field 'yhj_tv'");

        view = finder.findRequiredView(source, R.id.zf_ly, "field 'zf_ly'");
        target.zf_ly = finder.castView(view, R.id.zf_ly, "field 'zf_ly'");
        // pay_rg must be a RadioGroup and zfb_rb and wx_rb must be RadioButtons; PayView tags the
        // two buttons as soon as bind returns, so both must be found here.
        view = finder.findRequiredView(source, R.id.pay_rg, "field 'pay_rg'");
        target.pay_rg = finder.castView(view, R.id.pay_rg, "field 'pay_rg'");
        view = finder.findRequiredView(source, R.id.zfb_rb, "field 'zfb_rb'");
        target.zfb_rb = finder.castView(view, R.id.zfb_rb, "field 'zfb_rb'");
        view = finder.findRequiredView(source, R.id.wx_rb, "field 'wx_rb'");
        target.wx_rb = finder.castView(view, R.id.wx_rb, "field 'wx_rb'");
    }

    /**
     * After this, setVisibleState, getPayWay and getPayType would throw on the null fields, so it
     * belongs at the end of the view's use.
     */
    @Override
    public void unbind(T target) {
        target.sjxx_ly = null;
        target.sjr_et = null;
        target.sjh_et = null;
        target.q_szdq_tv = null;
        target.q_xxdz_et = null;

        target.kdyh_ly = null;
        target.kdf_tv = null;
        target.yhj_tv = null;

        target.zf_ly = null;
        target.pay_rg = null;
        target.zfb_rb = null;
        target.wx_rb = null;
    }
}
