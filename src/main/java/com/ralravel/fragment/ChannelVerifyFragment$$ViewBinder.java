/*
 * Binds ChannelVerifyFragment's swipe layout and recycler view fields to their layout views, and
 * releases them on unbind. bind looks up each view by id in source and casts it to the field type;
 * findRequiredView fails if either id is absent.
 */
package com.ralravel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

public class ChannelVerifyFragment$$ViewBinder<T extends ChannelVerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.channel_swipe, "field 'channel_swipe'");
    target.channel_swipe = finder.castView(view, R.id.channel_swipe, "field 'channel_swipe'");
    view = finder.findRequiredView(source, R.id.sense_recyclerview, "field 'sense_re_list'");
    target.sense_re_list = finder.castView(view, R.id.sense_recyclerview, "field 'sense_re_list'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView, so the fragment holds no views after its
    // view is destroyed.
    target.channel_swipe = null;
    target.sense_re_list = null;
  }
}
