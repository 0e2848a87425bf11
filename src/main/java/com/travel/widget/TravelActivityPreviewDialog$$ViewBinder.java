/*
 * Fills the preview dialog's view fields from its inflated layout and wires its submit button, in
 * the form ButterKnife's generated binders take. bind looks up each id in source through the
 * Finder, casts the view to the field's declared type and stores it on target, and unbind nulls
 * those same fields. bind must run after the layout exists, which the dialog ensures by calling
 * ButterKnife.bind after setContentView.
 */
package com.travel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.custom.MyViewPager;

public class TravelActivityPreviewDialog$$ViewBinder<T extends TravelActivityPreviewDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, which throws if the id is absent from source. A layout
     * missing any of these ids therefore fails here rather than later with a null field, and the
     * quoted description only labels that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup, and each value is consumed by the cast
        // on the next line before it is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.head_ly, "field 'head_ly'");
        target.head_ly = (RelativeLayout) finder.castView(view, R.id.head_ly, "field 'head_ly'");
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = (ImageView) finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        // The layout id title_right_iv fills the field share_iv, and the description names the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.title_right_iv, "field 'share_iv'");
        target.share_iv = (ImageView) finder.castView(view, R.id.title_right_iv, "field 'share_iv'");
        view = finder.findRequiredView(source, R.id.head_lind, "field 'head_lind'");
        // head_lind is declared as a plain View, so no cast is needed and any view type under that
        // id is accepted.
        target.head_lind = view;
        view = finder.findRequiredView(source, R.id.top_img_viewpager, "field 'top_img_viewpager'");
        target.top_img_viewpager = (MyViewPager) finder.castView(view, R.id.top_img_viewpager, "field 'top_img_viewpager'");
        view = finder.findRequiredView(source, R.id.img_index_tv, "field 'img_index_tv'");
        target.img_index_tv = (TextView) finder.castView(view, R.id.img_index_tv, "field 'img_index_tv'");
        // title_text is stored in tvTitle, another case where the id and the field name differ.
        view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.title_text, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = (TextView) finder.castView(view, R.id.name_tv, "field 'name_tv'");
        view = finder.findRequiredView(source, R.id.activity_tag_rv, "field 'activity_tag_rv'");
        target.activity_tag_rv = (RecyclerView) finder.castView(view, R.id.activity_tag_rv, "field 'activity_tag_rv'");
        view = finder.findRequiredView(source, R.id.biz_photo, "field 'biz_photo'");
        target.biz_photo = (CircleImageView) finder.castView(view, R.id.biz_photo, "field 'biz_photo'");
        view = finder.findRequiredView(source, R.id.biz_name_tv, "field 'biz_name_tv'");
        target.biz_name_tv = (TextView) finder.castView(view, R.id.biz_name_tv, "field 'biz_name_tv'");
        view = finder.findRequiredView(source, R.id.percent_tv, "field 'percent_tv'");
        target.percent_tv = (TextView) finder.castView(view, R.id.percent_tv, "field 'percent_tv'");
        view = finder.findRequiredView(source, R.id.resort_tv, "field 'resort_tv'");
        target.resort_tv = (TextView) finder.castView(view, R.id.resort_tv, "field 'resort_tv'");
        view = finder.findRequiredView(source, R.id.destination_tv, "field 'destination_tv'");
        target.destination_tv = (TextView) finder.castView(view, R.id.destination_tv, "field 'destination_tv'");
        view = finder.findRequiredView(source, R.id.stratTime_tv, "field 'stratTime_tv'");
        target.stratTime_tv = (TextView) finder.castView(view, R.id.stratTime_tv, "field 'stratTime_tv'");
        view = finder.findRequiredView(source, R.id.endTime_tv, "field 'endTime_tv'");
        target.endTime_tv = (TextView) finder.castView(view, R.id.endTime_tv, "field 'endTime_tv'");
        view = finder.findRequiredView(source, R.id.remarks_tv, "field 'remarks_tv'");
        target.remarks_tv = (TextView) finder.castView(view, R.id.remarks_tv, "field 'remarks_tv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.price_tv = (TextView) finder.castView(view, R.id.price_tv, "field 'price_tv'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (MyListView) finder.castView(view, R.id.listview, "field 'listview'");
        // submit_tv is not kept in a field. It is looked up only to attach the listener, and its
        // description names the method the listener calls.
        view = finder.findRequiredView(source, R.id.submit_tv, "method 'submit'");
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // dispatched, so a rapid double tap should reach submit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the dialog's package-private submit, which forwards to its listener
                // only when one has been set.
                target.submit();
            }
        });
    }

    /**
     * Clears the nineteen view fields that bind assigned, dropping the dialog's references to
     * those views. Only the fields are reset; the click listener set on submit_tv is not touched
     * here.
     */
    @Override
    public void unbind(T target) {
        target.head_ly = null;
        target.title_back_img = null;
        target.share_iv = null;
        target.head_lind = null;
        target.top_img_viewpager = null;
        target.img_index_tv = null;
        target.tvTitle = null;
        target.name_tv = null;
        target.activity_tag_rv = null;
        target.biz_photo = null;
        target.biz_name_tv = null;
        target.percent_tv = null;
        target.resort_tv = null;
        target.destination_tv = null;
        target.stratTime_tv = null;
        target.endTime_tv = null;
        target.remarks_tv = null;
        target.price_tv = null;
        target.listview = null;

    }
}
