/*
 * Wires the five views MyWalletActivity shows to its fields through ButterKnife's Finder and
 * clears them again on unbind. Each bind step finds a required view by id, then casts it to the
 * field's type, with the field name as the label the finder uses in its messages.
 */
package com.travel;

import android.view.View;

import com.dranevo.env.R;

public class MyWalletActivity$$ViewBinder<T extends com.travel.MyWalletActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView runs before castView for each field, and the one reusable view variable
        // carries the found view between the two calls.
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
        target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
        view = finder.findRequiredView(source, R.id.je_tv, "field 'je_tv'");
        target.je_tv = finder.castView(view, R.id.je_tv, "field 'je_tv'");
        view = finder.findRequiredView(source, R.id.tx_iv, "field 'tx_iv'");
        target.tx_iv = finder.castView(view, R.id.tx_iv, "field 'tx_iv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views once it is
        // unbound.
        target.title_back_img = null;
        target.title_text = null;
        target.title_left_tv = null;
        target.je_tv = null;
        target.tx_iv = null;
    }
}
