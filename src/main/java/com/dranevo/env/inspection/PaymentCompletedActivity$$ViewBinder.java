/*
 * Connects the seven view fields of PaymentCompletedActivity to its layout's widgets in bind,
 * requiring each id and casting it to the field's type, and sets the same seven fields to null in
 * unbind.
 */
package com.dranevo.env.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;

public class PaymentCompletedActivity$$ViewBinder<T extends PaymentCompletedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.title_back_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'"), R.id.title_back_img, "field 'title_back_img'");
        target.title_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'"), R.id.title_text, "field 'title_text'");
        target.title_left_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'"), R.id.title_left_tv, "field 'title_left_tv'");
        target.state_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.state_rl, "field 'state_rl'"), R.id.state_rl, "field 'state_rl'");
        target.state_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.state_iv, "field 'state_iv'"), R.id.state_iv, "field 'state_iv'");
        // The layout must hold the custom ApplyDetailNewView under this id, since the cast is
        // checked against that type and reports the apply_detail_view description if it fails.
        target.apply_detail_view = (ApplyDetailNewView) finder.castView((View) finder.findRequiredView(source, R.id.apply_detail_view, "field 'apply_detail_view'"), R.id.apply_detail_view, "field 'apply_detail_view'");
        target.cxzf_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cxzf_tv, "field 'cxzf_tv'"), R.id.cxzf_tv, "field 'cxzf_tv'");
    }

    /**
     * Clears exactly the fields that bind set; any code that runs after this and uses those views
     * would find them null.
     */
    @Override
    public void unbind(T target) {
        target.title_back_img = null;
        target.title_text = null;
        target.title_left_tv = null;
        target.state_rl = null;
        target.state_iv = null;
        target.apply_detail_view = null;
        target.cxzf_tv = null;
    }
}
