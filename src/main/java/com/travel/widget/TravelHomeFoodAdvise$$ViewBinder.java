/*
 * Connects TravelHomeFoodAdvise's sub-header and RecyclerView fields to their views by required id
 * lookups with casts, and unbind resets both fields to null.
 */
package com.travel.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;

public class TravelHomeFoodAdvise$$ViewBinder<T extends TravelHomeFoodAdvise> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_home_sub_head, "field 'travel_home_sub_head'");
    target.travel_home_sub_head = finder.castView(view, R.id.travel_home_sub_head, "field 'travel_home_sub_head'");
    view = finder.findRequiredView(source, R.id.travel_home_food_rv, "field 'travel_home_food_rv'");
    target.travel_home_food_rv = finder.castView(view, R.id.travel_home_food_rv, "field 'travel_home_food_rv'");
  }

  /**
   * Drops the two view references that bind stored, so the target no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.travel_home_sub_head = null;
    target.travel_home_food_rv = null;
  }
}
