/*
 * Compound view that inflates its layout into itself, binds the views and sets up a vertical list
 * with pull-to-refresh disabled. The caller then passes content through setData. Each call builds
 * a new ActivityDetailAdapter and switches between showing the list and showing the empty-state
 * text.
 */
package com.travel.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.ActivityDetailAdapter;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Content;

import java.util.List;

public class TravelActivityDetail extends RelativeLayout {

    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;
    ActivityDetailAdapter mAdapter;

    Context context;

    public TravelActivityDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout to this view. That must happen
        // before ButterKnife.bind, which looks the ids up in these children.
        LayoutInflater.from(context).inflate(R.layout.travel_fragment_activity_scenic, this);
        ButterKnife.bind(this);
        this.context = context;
        // The swipe container only hosts the list here; its refresh gesture is turned off.
        m_swiperelayout.setEnabled(false);

        // A WrapContentLinearLayoutManager is set in vertical orientation, not reversed.
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration(0, 0, 0, 0));

    }

    public void setData(List<Content> list) {
        // Replaces any earlier adapter on each call. A null list is still passed to the adapter.
        mAdapter = new ActivityDetailAdapter(context, list);
        m_listview.setAdapter(mAdapter);

        // A null or empty list hides the list and shows the empty text; one or more items do the
        // opposite.
        if (list != null && list.size() > 0) {
            m_listview.setVisibility(View.VISIBLE);
            tv_data_empty.setVisibility(View.GONE);
        } else {
            m_listview.setVisibility(View.GONE);
            tv_data_empty.setVisibility(View.VISIBLE);
        }
    }

}
