/*
 * Copies seven views from an inflated layout into the matching package-visible fields of a
 * ContinuePaymentActivity, and clears them again. bind looks up each id in the source through the
 * finder and casts the view to the field's declared type. unbind nulls the same seven fields. The
 * ids, types and field names here must stay in step with the @Bind annotations on the activity.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;
import com.dranevo.env.widget.SelectPayType;

public class ContinuePaymentActivity$$ViewBinder<T extends com.dranevo.env.inspection.ContinuePaymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; the quoted text names the field in
        // ButterKnife's error when an id is missing from the layout or the view has a different
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.apply_detail_view, "field 'apply_detail_view'");
        target.apply_detail_view = (ApplyDetailNewView) finder.castView(view, R.id.apply_detail_view, "field 'apply_detail_view'");
        view = finder.findRequiredView(source, R.id.yhq_tv, "field 'yhq_tv'");
        target.yhq_tv = (TextView) finder.castView(view, R.id.yhq_tv, "field 'yhq_tv'");
        view = finder.findRequiredView(source, R.id.spt, "field 'spt'");
        target.spt = (SelectPayType) finder.castView(view, R.id.spt, "field 'spt'");
        view = finder.findRequiredView(source, R.id.s_price_tv, "field 's_price_tv'");
        target.s_price_tv = (TextView) finder.castView(view, R.id.s_price_tv, "field 's_price_tv'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submit_tv'");
        target.submit_tv = (TextView) finder.castView(view, R.id.submit_tv, "field 'submit_tv'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so after this call each bound view field on the activity
        // is null and any later use of one of them throws.
        target.title_back_img = null;
        target.title_text = null;
        target.apply_detail_view = null;
        target.yhq_tv = null;
        target.spt = null;
        target.s_price_tv = null;
        target.submit_tv = null;
    }
}
