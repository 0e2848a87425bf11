/*
 * Connects ImgShowActivity's three header texts and its two image views, the zoomable BigImageView
 * and the SimpleDraweeView used for GIFs, to views of the inflated layout. Each found view is cast
 * to its field's type, and the finder reports the quoted field name when an id is missing or a
 * type does not match. unbind nulls the same five fields, after which the activity must not touch
 * them.
 */
package com.ralravel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.biv.view.BigImageView;
import com.dranevo.env.R;

public class ImgShowActivity$$ViewBinder<T extends ImgShowActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_tv, "field 'left_tv'");
    target.left_tv = (TextView) finder.castView(view, R.id.left_tv, "field 'left_tv'");
    view = (View) finder.findRequiredView(source, R.id.header_title_tv, "field 'header_title_tv'");
    target.header_title_tv = (TextView) finder.castView(view, R.id.header_title_tv, "field 'header_title_tv'");
    view = (View) finder.findRequiredView(source, R.id.header_right_tv, "field 'header_right_tv'");
    target.header_right_tv = (TextView) finder.castView(view, R.id.header_right_tv, "field 'header_right_tv'");
    view = (View) finder.findRequiredView(source, R.id.image_filter_iv, "field 'mPreviewView'");
    target.mPreviewView = (BigImageView) finder.castView(view, R.id.image_filter_iv, "field 'mPreviewView'");
    view = (View) finder.findRequiredView(source, R.id.gif_img, "field 'gif_img'");
    target.gif_img = (SimpleDraweeView) finder.castView(view, R.id.gif_img, "field 'gif_img'");
  }

  @Override public void unbind(T target) {
    target.left_tv = null;
    target.header_title_tv = null;
    target.header_right_tv = null;
    target.mPreviewView = null;
    target.gif_img = null;
  }
}
