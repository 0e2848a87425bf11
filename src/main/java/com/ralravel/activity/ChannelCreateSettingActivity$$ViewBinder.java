/*
 * Attaches the nine views of the channel media-limit settings screen to the activity's
 * package-private fields and clears them again on unbind. Each lookup goes through
 * findRequiredView, so a layout without one of these ids fails at bind time with the quoted field
 * text instead of leaving a null field. castView then turns the found view into the field's
 * declared type.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class ChannelCreateSettingActivity$$ViewBinder<T extends ChannelCreateSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted third argument only labels the error raised when the id is absent, so it
        // should keep naming the field being set.
        view = finder.findRequiredView(source, R.id.left_tv, "field 'leftTv'");
        target.leftTv = finder.castView(view, R.id.left_tv, "field 'leftTv'");
        view = finder.findRequiredView(source, R.id.header_title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.header_title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.tv_limit_img, "field 'tvLimitImg'");
        target.tvLimitImg = finder.castView(view, R.id.tv_limit_img, "field 'tvLimitImg'");
        view = finder.findRequiredView(source, R.id.tv_limit_voice, "field 'tvLimitVoice'");
        target.tvLimitVoice = finder.castView(view, R.id.tv_limit_voice, "field 'tvLimitVoice'");
        view = finder.findRequiredView(source, R.id.tv_limit_video, "field 'tvLimitVideo'");
        target.tvLimitVideo = finder.castView(view, R.id.tv_limit_video, "field 'tvLimitVideo'");
        view = finder.findRequiredView(source, R.id.btn_limit, "field 'btnLimit'");
        target.btnLimit = finder.castView(view, R.id.btn_limit, "field 'btnLimit'");
        view = finder.findRequiredView(source, R.id.btn_limit_img, "field 'btnLimitImg'");
        target.btnLimitImg = finder.castView(view, R.id.btn_limit_img, "field 'btnLimitImg'");
        view = finder.findRequiredView(source, R.id.btn_limit_voice, "field 'btnLimitVoice'");
        target.btnLimitVoice = finder.castView(view, R.id.btn_limit_voice, "field 'btnLimitVoice'");
        view = finder.findRequiredView(source, R.id.btn_limit_video, "field 'btnLimitVideo'");
        target.btnLimitVideo = finder.castView(view, R.id.btn_limit_video, "field 'btnLimitVideo'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set, so the activity keeps no view references
        // afterwards.
        target.leftTv = null;
        target.titleTv = null;
        target.tvLimitImg = null;
        target.tvLimitVoice = null;
        target.tvLimitVideo = null;
        target.btnLimit = null;
        target.btnLimitImg = null;
        target.btnLimitVoice = null;
        target.btnLimitVideo = null;
    }
}
