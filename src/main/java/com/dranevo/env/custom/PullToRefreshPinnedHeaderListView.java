/*
 * Puts a PinnedHeaderListView inside the pull-to-refresh base, giving a grouped list with pinned
 * section headers that supports pull up and pull down refresh. The base calls
 * createRefreshableView to get the inner list.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * 可上拉、下拉刷新的分组列表（分组标题固定在顶部的PinnedHeaderListView）
 */
public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

    public PullToRefreshPinnedHeaderListView(Context context) {
        super(context);
    }

    public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        PinnedHeaderListView lv = new PinnedHeaderListView(context, attrs);
        // Gives the inner list the standard android.R.id.list id so it can be found under that id.
        lv.setId(android.R.id.list);
        return lv;
    }
}
