/*
 * ButterKnife binder for VehicleInfoView: bind finds three required views by id in the source and
 * casts each into the target field of the same name, and unbind sets those fields back to null.
 * The string passed with each lookup names the field in error messages.
 */
package com.dranevo.env.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

/**
 * @Description: 车辆信息
 */
public class VehicleInfoView$$ViewBinder<T extends VehicleInfoView>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
        target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
        view = (View) finder.findRequiredView(source, R.id.ghcl_iv, "field 'ghcl_iv'");
        target.ghcl_iv = finder.castView(view, R.id.ghcl_iv, "field 'ghcl_iv'");
        view = (View) finder.findRequiredView(source, R.id.xccx_iv, "field 'xccx_iv'");
        target.xccx_iv = finder.castView(view, R.id.xccx_iv, "field 'xccx_iv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the target no longer holds the views.
        target.cph_tv = null;
        target.ghcl_iv = null;
        target.xccx_iv = null;
    }
}
