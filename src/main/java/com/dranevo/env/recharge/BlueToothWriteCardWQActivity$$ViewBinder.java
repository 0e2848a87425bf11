/*
 * Attaches BlueToothWriteCardWQActivity's three views and detaches them again. bind looks up each
 * view by id and stores it in the matching field, and unbind sets those fields back to null.
 */
package com.dranevo.env.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class BlueToothWriteCardWQActivity$$ViewBinder<T extends com.dranevo.env.recharge.BlueToothWriteCardWQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no such id, so
    // each of the three ids must exist in the content view before bind is called.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tip_tv, "field 'tip_tv'");
    target.tip_tv = finder.castView(view, R.id.tip_tv, "field 'tip_tv'");
    view = finder.findRequiredView(source, R.id.title_back_img, "field 'title_back_img'");
    target.title_back_img = finder.castView(view, R.id.title_back_img, "field 'title_back_img'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.tip_tv = null;
    target.title_back_img = null;
  }
}
