/*
 * Copies the fragment's refresh layout and list view out of its inflated layout into the
 * swipeChannel and rylistSense fields, and clears both on unbind. Each lookup first finds a
 * required view, which fails with the quoted field name if the id is absent, then casts it to the
 * field's type.
 */
package com.ralravel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;

@SuppressWarnings({"unchecked", "Not really unchecked, but Java"})
public class ChannelNewestFragment$$ViewBinder<T extends ChannelNewestFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipe_fragment_channel, "field 'swipeChannel'");
        target.swipeChannel = (VerticalV4SwipeRefreshLayout) finder.castView(view, R.id.swipe_fragment_channel, "field 'swipeChannel'");
        view = (View) finder.findRequiredView(source, R.id.sense_recyclerview, "field 'rylistSense'");
        target.rylistSense = (SameRecyclerView) finder.castView(view, R.id.sense_recyclerview, "field 'rylistSense'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields lets the fragment drop its view references once its view is torn
        // down.
        target.swipeChannel = null;
        target.rylistSense = null;
    }
}
