/*
 * Binds the fifteen views of the work-order detail screen to FaultReportViewActivity. bind finds
 * each view by resource id in the source, checks and casts it to the field's type through the
 * finder, and assigns it to the target. unbind sets the same fields back to null. If a view is
 * missing from the layout or has another type, bind fails rather than leave the field null, and
 * the quoted field name only labels that error.
 */
package com.dranevo.env.faultreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyGridView;

public class FaultReportViewActivity$$ViewBinder<T extends com.dranevo.env.faultreport.FaultReportViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-then-cast pair completes before its
    // assignment, which is a plain cast once castView has checked the type.
    View view;
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    view = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    view = finder.castView(view, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
    view = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
    target.title_left_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.bhTv, "field 'bhTv'");
    view = finder.castView(view, R.id.bhTv, "field 'bhTv'");
    target.bhTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.lxTv, "field 'lxTv'");
    view = finder.castView(view, R.id.lxTv, "field 'lxTv'");
    target.lxTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sjTv, "field 'sjTv'");
    view = finder.castView(view, R.id.sjTv, "field 'sjTv'");
    target.sjTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    view = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.phoneTv, "field 'phoneTv'");
    view = finder.castView(view, R.id.phoneTv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.etccardTv, "field 'etccardTv'");
    view = finder.castView(view, R.id.etccardTv, "field 'etccardTv'");
    target.etccardTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.cphTv, "field 'cphTv'");
    view = finder.castView(view, R.id.cphTv, "field 'cphTv'");
    target.cphTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
    view = finder.castView(view, R.id.descTv, "field 'descTv'");
    target.descTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reasonTv, "field 'reasonTv'");
    view = finder.castView(view, R.id.reasonTv, "field 'reasonTv'");
    target.reasonTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateIv, "field 'stateIv'");
    view = finder.castView(view, R.id.stateIv, "field 'stateIv'");
    target.stateIv = (ImageView) view;
    // image_gv is cast to MyGridView, so the layout must declare that class, or a subclass of it,
    // for this id.
    view = finder.findRequiredView(source, R.id.image_gv, "field 'image_gv'");
    view = finder.castView(view, R.id.image_gv, "field 'image_gv'");
    target.image_gv = (MyGridView) view;
    // msLy is the last view bound, and the activity shows it or image_gv depending on the order
    // type.
    view = finder.findRequiredView(source, R.id.msLy, "field 'msLy'");
    view = finder.castView(view, R.id.msLy, "field 'msLy'");
    target.msLy = (LinearLayout) view;
  }

  /**
   * Clears each field set in bind so the target no longer holds the views. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.title_back_img = null;
    target.title_text = null;
    target.title_left_tv = null;
    target.bhTv = null;
    target.lxTv = null;
    target.sjTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.etccardTv = null;
    target.cphTv = null;
    target.descTv = null;
    target.reasonTv = null;
    target.stateIv = null;
    target.image_gv = null;
    target.msLy = null;
  }
}
