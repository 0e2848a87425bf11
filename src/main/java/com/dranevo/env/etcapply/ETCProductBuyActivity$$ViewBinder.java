/*
 * Binds the ETC product purchase screen's views to their fields on ETCProductBuyActivity, and
 * releases those fields again. For each view, bind looks up the view by its resource ID in the
 * source and casts it to the field's type before storing it on the target. unbind later clears the
 * same sixteen fields, so the order of work is bind when the screen is created and unbind when it
 * is torn down.
 */
package com.dranevo.env.etcapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.widget.SelectPayType;

/**
 * Typed on T so the fields it assigns are those declared on ETCProductBuyActivity. A field
 * renamed, removed or retyped there must be changed here to match.
 */
public class ETCProductBuyActivity$$ViewBinder<T extends ETCProductBuyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any one of these IDs fails the
     * whole bind rather than leaving a field null. The quoted "field '...'" text only names the
     * field in that failure message. castView then converts each view to the declared type of the
     * field it goes into.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.spxq_ly, "field 'spxq_ly'");
        target.spxq_ly = finder.castView(view, R.id.spxq_ly, "field 'spxq_ly'");
        view = finder.findRequiredView(source, R.id.icon_iv, "field 'icon_iv'");
        target.icon_iv = finder.castView(view, R.id.icon_iv, "field 'icon_iv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.price_tv = finder.castView(view, R.id.price_tv, "field 'price_tv'");
        view = finder.findRequiredView(source, R.id.oldprice_tv, "field 'oldprice_tv'");
        target.oldprice_tv = finder.castView(view, R.id.oldprice_tv, "field 'oldprice_tv'");
        view = finder.findRequiredView(source, R.id.sjr_et, "field 'sjr_et'");
        target.sjr_et = finder.castView(view, R.id.sjr_et, "field 'sjr_et'");
        view = finder.findRequiredView(source, R.id.sjh_et, "field 'sjh_et'");
        target.sjh_et = finder.castView(view, R.id.sjh_et, "field 'sjh_et'");
        view = finder.findRequiredView(source, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        target.q_szdq_tv = finder.castView(view, R.id.q_szdq_tv, "field 'q_szdq_tv'");
        view = finder.findRequiredView(source, R.id.q_xxdz_et, "field 'q_xxdz_et'");
        target.q_xxdz_et = finder.castView(view, R.id.q_xxdz_et, "field 'q_xxdz_et'");
        view = finder.findRequiredView(source, R.id.kdf_tv, "field 'kdf_tv'");
        target.kdf_tv = finder.castView(view, R.id.kdf_tv, "field 'kdf_tv'");
        view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
        target.yhq_tv = finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
        view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
        target.spt = finder.castView(view, R.id.spt, "field 'spt'");
        view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'pay_price_tv'");
        target.pay_price_tv = finder.castView(view, R.id.pay_price_tv, "field 'pay_price_tv'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
        target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    }

    /**
     * Sets each field bound above back to null, so the activity no longer holds the views. A field
     * added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.spxq_ly = null;
        target.icon_iv = null;
        target.name_tv = null;
        target.price_tv = null;
        target.oldprice_tv = null;
        target.sjr_et = null;
        target.sjh_et = null;
        target.q_szdq_tv = null;
        target.q_xxdz_et = null;
        target.kdf_tv = null;
        target.yhq_tv = null;
        target.spt = null;
        target.pay_price_tv = null;
        target.submit_tv = null;
    }
}
