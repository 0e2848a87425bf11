/*
 * Copies each of the nine view references the activity declares out of a layout and into its
 * fields, and clears them again. bind looks up every id in the given source, casts the view to the
 * field's type and assigns it; unbind sets the same nine fields back to null. Both methods must
 * name the same fields as the activity's @Bind annotations, or a view is left unset or stays
 * referenced.
 */
package com.dranevo.env.obuactivation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class OBUActivationYYActivity$$ViewBinder<T extends OBUActivationYYActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a field description, which findRequiredView uses in its error when the id
     * is absent from source, so a missing view fails by name instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.srf_ly, "field 'srf_ly'");
        target.srf_ly = finder.castView(view, R.id.srf_ly, "field 'srf_ly'");
        view = finder.findRequiredView(source, R.id.xm_tv, "field 'xm_tv'");
        target.xm_tv = finder.castView(view, R.id.xm_tv, "field 'xm_tv'");
        view = finder.findRequiredView(source, R.id.sn_tv, "field 'sn_tv'");
        target.sn_tv = finder.castView(view, R.id.sn_tv, "field 'sn_tv'");
        view = finder.findRequiredView(source, R.id.cph_tv, "field 'cph_tv'");
        target.cph_tv = finder.castView(view, R.id.cph_tv, "field 'cph_tv'");
        view = finder.findRequiredView(source, R.id.etc_tv, "field 'etc_tv'");
        target.etc_tv = finder.castView(view, R.id.etc_tv, "field 'etc_tv'");
        view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv'");
        target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
        view = finder.findRequiredView(source, R.id.jh_tv, "field 'jh_tv'");
        target.jh_tv = finder.castView(view, R.id.jh_tv, "field 'jh_tv'");
    }

    /**
     * Drops every reference that bind set, so any field read after this is null.
     */
    @Override public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.srf_ly = null;
        target.xm_tv = null;
        target.sn_tv = null;
        target.cph_tv = null;
        target.etc_tv = null;
        target.agreementTv = null;
        target.jh_tv = null;
    }
}
