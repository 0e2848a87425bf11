/*
 * ButterKnife binder for TravelHomeScenicAdvise: bind looks up the header and the list view by id
 * in the source and casts them into the target's fields. A missing id makes the required-view
 * lookup fail. unbind clears the same two fields.
 */
package com.travel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelHomeScenicAdvise$$ViewBinder<T extends TravelHomeScenicAdvise> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_home_sub_head, "field 'travel_home_sub_head'");
    target.travel_home_sub_head = finder.castView(view, R.id.travel_home_sub_head, "field 'travel_home_sub_head'");
    view = finder.findRequiredView(source, R.id.travel_home_scenicadvise_rv, "field 'travel_home_scenicadvise_rv'");
    target.travel_home_scenicadvise_rv = finder.castView(view, R.id.travel_home_scenicadvise_rv, "field 'travel_home_scenicadvise_rv'");
  }

  /**
   * Nulls the fields that bind filled so the target stops holding those views.
   */
  @Override public void unbind(T target) {
    target.travel_home_sub_head = null;
    target.travel_home_scenicadvise_rv = null;
  }
}
