/*
 * Connects the position search screen's text field, cancel and search labels, suggestion list and
 * empty-result label to the matching fields of the target activity. bind fills those five fields
 * and must run before the activity uses them, and unbind sets each one back to null.
 */
package com.dranevo.env.activity;

import android.view.View;

import com.dranevo.env.R;

public class SearchPostionActivity$$ViewBinder<T extends com.dranevo.env.activity.SearchPostionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.sh = null;
        target.cancle_tv = null;
        target.search_tv = null;
        target.m_listview = null;
        target.no_value = null;
    }

    /**
     * Each lookup goes through findRequiredView, which reports the quoted field name when the id
     * is missing from source, and castView then converts the view to the field's declared type.
     */
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
        target.sh = finder.castView(view, R.id.sh, "field 'sh'");
        view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv'");
        target.cancle_tv = finder.castView(view, R.id.cancle_tv, "field 'cancle_tv'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
        target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
        view = finder.findRequiredView(source, R.id.m_listview, "field 'm_listview'");
        target.m_listview = finder.castView(view, R.id.m_listview, "field 'm_listview'");
        view = finder.findRequiredView(source, R.id.no_value, "field 'no_value'");
        target.no_value = finder.castView(view, R.id.no_value, "field 'no_value'");
    }
}
