/*
 * Connects the views of TravelActivityDetailEditActivity's layout to its fields, then clears them
 * again. bind finds each view by resource id in the given source, casts it to the field's type and
 * writes it straight into the target. unbind sets the same nine fields back to null. The fields
 * cannot be private, because this separate class in the same package assigns them directly.
 */
package com.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyListView;

public class TravelActivityDetailEditActivity$$ViewBinder<T extends TravelActivityDetailEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id missing from the source, so all nine views must exist in the
   * layout. The quoted text names the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
    // The title bar's left text view, id title_left_tv, is the one stored as confirm_tv.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'confirm_tv'");
    target.confirm_tv = finder.castView(view, R.id.title_left_tv, "field 'confirm_tv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.addText_tv, "field 'addText_tv'");
    target.addText_tv = finder.castView(view, R.id.addText_tv, "field 'addText_tv'");
    view = finder.findRequiredView(source, R.id.addImage_tv, "field 'addImage_tv'");
    target.addImage_tv = finder.castView(view, R.id.addImage_tv, "field 'addImage_tv'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sort_tv'");
    target.sort_tv = finder.castView(view, R.id.sort_tv, "field 'sort_tv'");
    view = finder.findRequiredView(source, R.id.tip_iv, "field 'tip_iv'");
    target.tip_iv = finder.castView(view, R.id.tip_iv, "field 'tip_iv'");
  }

  /**
   * Drops the view references held by the activity; any of these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_back_img = null;
    target.confirm_tv = null;
    target.scrollView = null;
    target.listview = null;
    target.addText_tv = null;
    target.addImage_tv = null;
    target.sort_tv = null;
    target.tip_iv = null;
  }
}
