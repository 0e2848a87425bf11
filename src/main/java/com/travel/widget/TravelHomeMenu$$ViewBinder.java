/*
 * Binds TravelHomeMenu's single grid field to the view with the same id through a required,
 * type-cast lookup, and unbind sets it back to null.
 */
package com.travel.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.custom.MyGridView;

public class TravelHomeMenu$$ViewBinder<T extends TravelHomeMenu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.thavel_home_menu, "field 'thavel_home_menu'");
    target.thavel_home_menu = finder.castView(view, R.id.thavel_home_menu, "field 'thavel_home_menu'");
  }

  @Override public void unbind(T target) {
    target.thavel_home_menu = null;
  }
}
