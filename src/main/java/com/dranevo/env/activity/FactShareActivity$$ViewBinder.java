/*
 * Binds fourteen views of the fact-share layout onto the fields of FactShareActivity and clears
 * them on unbind. bind reuses one local View: each view is first found by id with
 * findRequiredView, which raises an error naming the field if the layout lacks it, then cast with
 * castView to the type of the target field. The pairs run in the same order as the nulling in
 * unbind, so adding a view means adding one pair in bind and one null assignment in unbind.
 */
package com.dranevo.env.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.SlideShowView;

public class FactShareActivity$$ViewBinder<T extends com.dranevo.env.activity.FactShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup and only used to hand each found view to castView.
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        view = finder.findRequiredView(source, R.id.msg_ly, "field 'msg_ly'");
        target.msg_ly = finder.castView(view, R.id.msg_ly, "field 'msg_ly'");
        view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
        target.image_iv = finder.castView(view, R.id.image_iv, "field 'image_iv'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
        target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
        view = finder.findRequiredView(source, R.id.tag1_tv, "field 'tag1_tv'");
        target.tag1_tv = finder.castView(view, R.id.tag1_tv, "field 'tag1_tv'");
        view = finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2_tv'");
        target.tag2_tv = finder.castView(view, R.id.tag2_tv, "field 'tag2_tv'");
        view = finder.findRequiredView(source, R.id.location_tv, "field 'location_tv'");
        target.location_tv = finder.castView(view, R.id.location_tv, "field 'location_tv'");
        view = finder.findRequiredView(source, R.id.more_tv, "field 'more_tv'");
        target.more_tv = finder.castView(view, R.id.more_tv, "field 'more_tv'");
        // saveFinishedTips_tv later shows the tip text taken from the launching intent.
        view = finder.findRequiredView(source, R.id.saveFinishedTips_tv, "field 'saveFinishedTips_tv'");
        target.saveFinishedTips_tv = finder.castView(view, R.id.saveFinishedTips_tv, "field 'saveFinishedTips_tv'");
        // The three share icons (wx_iv, pyq_iv, qq_iv) are bound like plain ImageViews; their
        // click behaviour is set in the activity.
        view = finder.findRequiredView(source, R.id.wx_iv, "field 'wx_iv'");
        target.wx_iv = finder.castView(view, R.id.wx_iv, "field 'wx_iv'");
        view = finder.findRequiredView(source, R.id.pyq_iv, "field 'pyq_iv'");
        target.pyq_iv = finder.castView(view, R.id.pyq_iv, "field 'pyq_iv'");
        view = finder.findRequiredView(source, R.id.qq_iv, "field 'qq_iv'");
        target.qq_iv = finder.castView(view, R.id.qq_iv, "field 'qq_iv'");
        // castView returns the view as the field's declared type, here the custom SlideShowView
        // rather than a framework widget.
        view = finder.findRequiredView(source, R.id.fact_slideshow, "field 'fact_slideshow'");
        target.fact_slideshow = finder.castView(view, R.id.fact_slideshow, "field 'fact_slideshow'");
    }

    @Override
    public void unbind(T target) {
        // The fields are nulled in the same order as bind assigned them; after this the activity
        // must bind again before it uses any of them.
        target.title_text = null;
        target.title_back_img = null;
        target.msg_ly = null;
        target.image_iv = null;
        target.content_tv = null;
        target.tag1_tv = null;
        target.tag2_tv = null;
        target.location_tv = null;
        target.more_tv = null;
        target.saveFinishedTips_tv = null;
        target.wx_iv = null;
        target.pyq_iv = null;
        target.qq_iv = null;
        target.fact_slideshow = null;
    }
}
