/*
 * Binds five views of the fact-type selection layout onto the fields of FactSelectTypeActivity and
 * clears them again. bind looks up each view by resource id with findRequiredView and casts it to
 * the field's declared type with castView. unbind sets the same five fields back to null.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class FactSelectTypeActivity$$ViewBinder<T extends com.dranevo.env.activity.FactSelectTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error that findRequiredView raises when the id is
        // absent from the layout.
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        // The view with id title_left_img is stored in the field title_right_img; the message
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.title_left_img, "field 'title_right_img'");
        target.title_right_img = finder.castView(view, R.id.title_left_img, "field 'title_right_img'");
        view = finder.findRequiredView(source, R.id.gswz_ly, "field 'gswz_ly'");
        target.gswz_ly = finder.castView(view, R.id.gswz_ly, "field 'gswz_ly'");
        view = finder.findRequiredView(source, R.id.wmcx_ly, "field 'wmcx_ly'");
        target.wmcx_ly = finder.castView(view, R.id.wmcx_ly, "field 'wmcx_ly'");
    }

    @Override
    public void unbind(T target) {
        // After this, every bound field is null until bind runs again.
        target.title_text = null;
        target.title_back_img = null;
        target.title_right_img = null;
        target.gswz_ly = null;
        target.wmcx_ly = null;
    }
}
