/*
 * Wires the nine view fields of AddFactActivity to views in its layout and clears them again. bind
 * looks up each id through the Finder, which fails with the given field description when a view is
 * missing, then casts the view to the field's type. unbind sets the same nine fields back to null.
 */
package com.dranevo.env.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyGridView;

public class AddFactActivity$$ViewBinder<T extends com.dranevo.env.activity.AddFactActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each find-then-cast pair uses the same id, so a
        // wrong view type is reported under the same field description.
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
        target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
        // The field title_right_tv takes the view with id title_left_tv, which is the same id its
        // @Bind annotation names. The error text uses the field name.
        view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_right_tv'");
        target.title_right_tv = finder.castView(view, R.id.title_left_tv, "field 'title_right_tv'");
        view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
        target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
        view = finder.findRequiredView(source, R.id.limit_tv, "field 'limit_tv'");
        target.limit_tv = finder.castView(view, R.id.limit_tv, "field 'limit_tv'");
        view = finder.findRequiredView(source, R.id.image_gv, "field 'image_gv'");
        target.image_gv = finder.castView(view, R.id.image_gv, "field 'image_gv'");
        view = finder.findRequiredView(source, R.id.tag_rv, "field 'tag_rv'");
        target.tag_rv = finder.castView(view, R.id.tag_rv, "field 'tag_rv'");
        view = finder.findRequiredView(source, R.id.location_tv, "field 'location_tv'");
        target.location_tv = finder.castView(view, R.id.location_tv, "field 'location_tv'");
        view = finder.findRequiredView(source, R.id.update_tag_rl, "field 'update_tag_rl'");
        target.update_tag_rl = finder.castView(view, R.id.update_tag_rl, "field 'update_tag_rl'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the fields that bind set, so the activity no longer refers to the
        // views after unbinding.
        target.title_text = null;
        target.title_back_img = null;
        target.title_right_tv = null;
        target.content_et = null;
        target.limit_tv = null;
        target.image_gv = null;
        target.tag_rv = null;
        target.location_tv = null;
        target.update_tag_rl = null;
    }
}
