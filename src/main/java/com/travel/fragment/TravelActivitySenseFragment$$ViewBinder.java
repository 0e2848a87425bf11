/*
 * Fills the two view fields of TravelActivitySenseFragment when ButterKnife binds it, and nulls
 * them on unbind; the fragment's onCreateView calls ButterKnife.bind on its inflated layout to
 * reach this.
 */
package com.travel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class TravelActivitySenseFragment$$ViewBinder<T extends com.travel.fragment.TravelActivitySenseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, then cast to the field's type; the quoted field name goes
   * into any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swipe_fragment_channel, "field 'swipeChannel'");
    target.swipeChannel = (VerticalV4SwipeRefreshLayout) finder.castView(view, R.id.swipe_fragment_channel, "field 'swipeChannel'");
    view = (View) finder.findRequiredView(source, R.id.sense_recyclerview, "field 'rylistSense'");
    target.rylistSense = (SameRecyclerView) finder.castView(view, R.id.sense_recyclerview, "field 'rylistSense'");
  }

  @Override public void unbind(T target) {
    target.swipeChannel = null;
    target.rylistSense = null;
  }
}
