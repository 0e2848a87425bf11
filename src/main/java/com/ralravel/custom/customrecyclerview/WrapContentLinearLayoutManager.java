/*
 * Runs LinearLayoutManager's child layout and turns an IndexOutOfBoundsException thrown during it
 * into a log entry, so that layout pass ends early instead of crashing the app.
 */
package com.ralravel.custom.customrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * LinearLayoutManager 在数据改变与刷新不同步时会抛出 IndexOutOfBoundsException
 * (Inconsistency detected)，这里捕获后放弃本次布局，下一次刷新时再布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is caught; any other error from the layout pass still
            // propagates.
            Log.e("WrapContentLinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
