/*
 * Binds the oil-card bill screen's back image, title text, pull-to-refresh list and empty-state
 * label to OilBillDetaialActivity's fields through ButterKnife's Finder, and clears them on
 * unbind.
 */
package com.travel;

import android.view.View;

import com.dranevo.env.R;

public class OilBillDetaialActivity$$ViewBinder<T extends com.travel.OilBillDetaialActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required view is looked up by id first, then cast to the field's declared type; the
        // quoted field name labels the lookup.
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
        view = finder.findRequiredView(source, R.id.noDataTv, "field 'noDataTv'");
        target.noDataTv = finder.castView(view, R.id.noDataTv, "field 'noDataTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's hold on its views.
        target.title_back_img = null;
        target.title_text = null;
        target.plistview = null;
        target.noDataTv = null;
    }
}
