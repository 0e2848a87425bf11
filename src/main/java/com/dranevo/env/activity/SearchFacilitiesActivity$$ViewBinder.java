/*
 * Connects the facility search screen's back image, text field, button and pull-to-refresh list to
 * the matching fields of the target activity. bind fills those fields and must run before the
 * activity uses them, and unbind sets all four back to null.
 */
package com.dranevo.env.activity;

import android.view.View;

import com.dranevo.env.R;

public class SearchFacilitiesActivity$$ViewBinder<T extends com.dranevo.env.activity.SearchFacilitiesActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.search_et = null;
        target.search_bt = null;
        target.plistview = null;
    }

    /**
     * Each view is found by id with findRequiredView, which reports the quoted field name if the
     * id is missing from source, and castView then converts it to the field's declared type.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_iv, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.back_iv, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
        target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
        view = finder.findRequiredView(source, R.id.search_bt, "field 'search_bt'");
        target.search_bt = finder.castView(view, R.id.search_bt, "field 'search_bt'");
        view = finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = finder.castView(view, R.id.plistview, "field 'plistview'");
    }
}
