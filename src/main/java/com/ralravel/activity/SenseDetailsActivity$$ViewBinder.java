/*
 * Binds the activity's views for ButterKnife: bind looks up fifteen views by id in the source,
 * casts each to its field's type and stores it in the target. Two of them, tv_attation and
 * header_right, also get a debounced click listener that forwards to target.click, which tells
 * them apart by view id. unbind sets the same fields back to null. The field names and ids here
 * must match the @Bind and @OnClick annotations in the activity, since each lookup is a required
 * one.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class SenseDetailsActivity$$ViewBinder<T extends SenseDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view and casts it. findRequiredView raises an exception naming
     * the field when the id is not in the layout, and castView does so when the view has another
     * type. So the inflated layout must hold every one of these ids before ButterKnife.bind is
     * called.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
        target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
        view = finder.findRequiredView(source, R.id.header_title_tv, "field 'header_title_tv'");
        target.header_title_tv = (TextView) finder.castView(view, R.id.header_title_tv, "field 'header_title_tv'");
        view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = (FrameLayout) finder.castView(view, R.id.parent, "field 'parent'");
        view = finder.findRequiredView(source, R.id.press_audio_tv, "field 'press_audio_tv'");
        target.press_audio_tv = (TextView) finder.castView(view, R.id.press_audio_tv, "field 'press_audio_tv'");
        view = finder.findRequiredView(source, R.id.post_img, "field 'post_img'");
        target.post_img = (ImageView) finder.castView(view, R.id.post_img, "field 'post_img'");
        view = finder.findRequiredView(source, R.id.reply_tv, "field 'reply_tv'");
        target.reply_tv = (TextView) finder.castView(view, R.id.reply_tv, "field 'reply_tv'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
        target.imgIcon = (ImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.channel_name, "field 'channelName'");
        target.channelName = (TextView) finder.castView(view, R.id.channel_name, "field 'channelName'");
        // This view is both stored and wired to a method, so its lookup description names the
        // field and the click method together.
        view = finder.findRequiredView(source, R.id.tv_attation, "field 'tvAttation' and method 'click'");
        target.tvAttation = (TextView) finder.castView(view, R.id.tv_attation, "field 'tvAttation'");
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // quick double tap normally reaches target.click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reply_et, "field 'reply_et'");
        target.reply_et = (EditText) finder.castView(view, R.id.reply_et, "field 'reply_et'");
        view = finder.findRequiredView(source, R.id.ly_voice, "field 'ly_voice'");
        target.ly_voice = (LinearLayout) finder.castView(view, R.id.ly_voice, "field 'ly_voice'");
        view = finder.findRequiredView(source, R.id.img_voice_info, "field 'img_voice_info'");
        target.img_voice_info = (ImageView) finder.castView(view, R.id.img_voice_info, "field 'img_voice_info'");
        view = finder.findRequiredView(source, R.id.tv_voice_info, "field 'tv_voice_info'");
        target.tv_voice_info = (TextView) finder.castView(view, R.id.tv_voice_info, "field 'tv_voice_info'");
        // The header's right button shares the same click method as the follow button.
        view = finder.findRequiredView(source, R.id.header_right, "field 'tvHeaderRight' and method 'click'");
        target.tvHeaderRight = (TextView) finder.castView(view, R.id.header_right, "field 'tvHeaderRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sense_recyclerview, "field 'sense_recyclerview'");
        target.sense_recyclerview = (SameRecyclerView) finder.castView(view, R.id.sense_recyclerview, "field 'sense_recyclerview'");
    }

    /**
     * Clears the same fifteen fields that bind set, so the target stops holding its views. The
     * click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.left_tv = null;
        target.header_title_tv = null;
        target.parent = null;
        target.press_audio_tv = null;
        target.post_img = null;
        target.reply_tv = null;
        target.imgIcon = null;
        target.channelName = null;
        target.tvAttation = null;
        target.reply_et = null;
        target.ly_voice = null;
        target.img_voice_info = null;
        target.tv_voice_info = null;
        target.tvHeaderRight = null;
        target.sense_recyclerview = null;
    }
}
