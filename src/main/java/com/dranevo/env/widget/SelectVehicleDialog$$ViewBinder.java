/*
 * Connects SelectVehicleDialog's three ButterKnife-annotated fields to views found by id in the
 * bound source, and clears them again on unbind.
 */
package com.dranevo.env.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;

public class SelectVehicleDialog$$ViewBinder<T extends com.dranevo.env.widget.SelectVehicleDialog> implements ButterKnife.ViewBinder<T> {
    public SelectVehicleDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
        view = (View) finder.findRequiredView(source, R.id.plistview, "field 'plistview'");
        target.plistview = (PullToRefreshListView) finder.castView(view, R.id.plistview, "field 'plistview'");
    }

    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.plistview = null;
    }
}
