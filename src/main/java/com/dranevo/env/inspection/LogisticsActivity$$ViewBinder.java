/*
 * Connects the view fields of LogisticsActivity to the widgets of its inflated layout, and later
 * lets go of them. bind looks up each id in source, requires it to be present and casts it to the
 * field's type, so it can only run once the layout has been set. unbind clears the same seventeen
 * fields so the activity no longer holds those views.
 */
package com.dranevo.env.inspection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills every bound field in declaration order. findRequiredView fails with an error carrying
     * the quoted field description when the id is absent from source, and castView reports the
     * same description when the widget found is not of the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.title_back_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'"), R.id.title_back_img, "field 'title_back_img'");
        target.title_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'"), R.id.title_text, "field 'title_text'");
        target.srf_ly = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srf_ly, "field 'srf_ly'"), R.id.srf_ly, "field 'srf_ly'");
        target.tab1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab1, "field 'tab1'"), R.id.tab1, "field 'tab1'");
        // tab_v1 and tab_v2 are declared as plain View, so they are assigned straight from
        // findRequiredView without a castView step.
        target.tab_v1 = (View) finder.findRequiredView(source, R.id.tab_v1, "field 'tab_v1'");
        target.tab2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab2, "field 'tab2'"), R.id.tab2, "field 'tab2'");
        target.tab_v2 = (View) finder.findRequiredView(source, R.id.tab_v2, "field 'tab_v2'");
        target.lj_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.lj_iv, "field 'lj_iv'"), R.id.lj_iv, "field 'lj_iv'");
        target.ys_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ys_iv, "field 'ys_iv'"), R.id.ys_iv, "field 'ys_iv'");
        target.ps_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ps_iv, "field 'ps_iv'"), R.id.ps_iv, "field 'ps_iv'");
        target.qs_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.qs_iv, "field 'qs_iv'"), R.id.qs_iv, "field 'qs_iv'");
        target.wlgs_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wlgs_tv, "field 'wlgs_tv'"), R.id.wlgs_tv, "field 'wlgs_tv'");
        target.ydh_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ydh_tv, "field 'ydh_tv'"), R.id.ydh_tv, "field 'ydh_tv'");
        target.gfdh_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gfdh_tv, "field 'gfdh_tv'"), R.id.gfdh_tv, "field 'gfdh_tv'");
        target.hasdata_ly = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.hasdata_ly, "field 'hasdata_ly'"), R.id.hasdata_ly, "field 'hasdata_ly'");
        target.nodata_rl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nodata_rl, "field 'nodata_rl'"), R.id.nodata_rl, "field 'nodata_rl'");
        // The layout must hold the custom MyListView under this id, not an ordinary list widget,
        // or the cast reports an error for field listview.
        target.listview = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    }

    /**
     * Mirrors bind field by field, so a field added to bind needs its matching line here. After
     * this runs, every view field of the activity is null, and any later callback that touches
     * them would meet null.
     */
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.srf_ly = null;
        target.tab1 = null;
        target.tab_v1 = null;
        target.tab2 = null;
        target.tab_v2 = null;
        target.lj_iv = null;
        target.ys_iv = null;
        target.ps_iv = null;
        target.qs_iv = null;
        target.wlgs_tv = null;
        target.ydh_tv = null;
        target.gfdh_tv = null;
        target.hasdata_ly = null;
        target.nodata_rl = null;
        target.listview = null;
    }
}
