/*
 * Binds the six views of the activation screen to the activity's fields when ButterKnife.bind
 * runs, and clears those fields again on unbind.
 */
package com.dranevo.env.obuactivation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class OBUActivationActivity$$ViewBinder<T extends OBUActivationActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the inflated layout, and the quoted field
     * name goes into that message, so binding must come after setContentView; castView then
     * converts each view to the type of the field it is stored in.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.bluetooth_iv, "field 'bluetooth_iv'");
        target.bluetooth_iv = finder.castView(view, R.id.bluetooth_iv, "field 'bluetooth_iv'");
        view = finder.findRequiredView(source, R.id.obu_card_iv, "field 'obu_card_iv'");
        target.obu_card_iv = finder.castView(view, R.id.obu_card_iv, "field 'obu_card_iv'");
        view = finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
        target.tip_tv = finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
        target.submit_tv = finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    }

    /**
     * After unbind every bound field is null, so any code that touches these views later would
     * fail with a NullPointerException.
     */
    @Override public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.bluetooth_iv = null;
        target.obu_card_iv = null;
        target.tip_tv = null;
        target.submit_tv = null;
    }
}
