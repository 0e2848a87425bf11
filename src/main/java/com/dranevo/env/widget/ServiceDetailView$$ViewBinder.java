/*
 * Connects ServiceDetailView's eight ButterKnife-annotated text views to views found by id in the
 * bound source, and clears them on unbind. bind looks up each id, fails if the view is missing or
 * is not a TextView, and assigns the field. unbind sets the same eight fields to null. The fields
 * are package-private in ServiceDetailView, which lets this class, in the same package, assign
 * them directly.
 */
package com.dranevo.env.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ServiceDetailView$$ViewBinder<T extends com.dranevo.env.widget.ServiceDetailView> implements ButterKnife.ViewBinder<T> {
    public ServiceDetailView$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.fwmc_tv, "field 'fwmc_tv'");
        target.fwmc_tv = (TextView) finder.castView(view, R.id.fwmc_tv, "field 'fwmc_tv'");
        view = (View) finder.findRequiredView(source, R.id.ddh_tv, "field 'ddh_tv'");
        target.ddh_tv = (TextView) finder.castView(view, R.id.ddh_tv, "field 'ddh_tv'");
        view = (View) finder.findRequiredView(source, R.id.je1_tv, "field 'je1_tv'");
        target.je1_tv = (TextView) finder.castView(view, R.id.je1_tv, "field 'je1_tv'");
        view = (View) finder.findRequiredView(source, R.id.je2_tv, "field 'je2_tv'");
        target.je2_tv = (TextView) finder.castView(view, R.id.je2_tv, "field 'je2_tv'");
        view = (View) finder.findRequiredView(source, R.id.yhj_tv, "field 'yhj_tv'");
        target.yhj_tv = (TextView) finder.castView(view, R.id.yhj_tv, "field 'yhj_tv'");
        view = (View) finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
        target.yhq_tv = (TextView) finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
        view = (View) finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
        target.cph_tv = (TextView) finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
        view = (View) finder.findRequiredView(source, R.id.yxq_tv, "field 'yxq_tv'");
        target.yxq_tv = (TextView) finder.castView(view, R.id.yxq_tv, "field 'yxq_tv'");
    }

    @Override
    public void unbind(T target) {
        target.fwmc_tv = null;
        target.ddh_tv = null;
        target.je1_tv = null;
        target.je2_tv = null;
        target.yhj_tv = null;
        target.yhq_tv = null;
        target.cph_tv = null;
        target.yxq_tv = null;
    }
}
