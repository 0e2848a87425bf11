/*
 * Connects PhotosBusinessWaterfallActivity to its layout. bind looks up each required view by id
 * in the source, casts it into the matching field of the target and attaches click listeners, all
 * four of which forward to the target's click method, which then tells the views apart by id.
 * unbind clears the same seven fields that bind fills, so it belongs after bind on the same
 * target.
 */
package com.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevo.env.R;

public class PhotosBusinessWaterfallActivity$$ViewBinder<T extends com.travel.activity.PhotosBusinessWaterfallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'click'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
    // The debouncing listener drops taps that follow too quickly on another one, then hands the
    // tapped view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_waterfall_left, "field 'listWaterfallLeft'");
    target.listWaterfallLeft = finder.castView(view, R.id.list_waterfall_left, "field 'listWaterfallLeft'");
    view = finder.findRequiredView(source, R.id.ll_upload_img, "field 'llUploadImg' and method 'click'");
    target.llUploadImg = finder.castView(view, R.id.ll_upload_img, "field 'llUploadImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_waterfall_right, "field 'listWaterfallRight'");
    target.listWaterfallRight = finder.castView(view, R.id.list_waterfall_right, "field 'listWaterfallRight'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.tv_selected_img, "field 'tvSelectedImg' and method 'click'");
    target.tvSelectedImg = finder.castView(view, R.id.tv_selected_img, "field 'tvSelectedImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title_text, "field 'tvTitle'");
    // The back arrow gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_img, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting the fields back to null drops the target's references to the layout's views.
    target.imgDel = null;
    target.listWaterfallLeft = null;
    target.llUploadImg = null;
    target.listWaterfallRight = null;
    target.llProgress = null;
    target.tvSelectedImg = null;
    target.tvTitle = null;
  }
}
