/*
 * Gives every RecyclerView item the same fixed pixel offsets on each of its four sides, chosen at
 * construction.
 */
package com.travel.common;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目四边留出给定的像素
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * 默认每个条目下方留 1dp 的分隔
     */
    public MyItemDecoration() {
        // Adding 0.5 and truncating rounds one dp to whole pixels. For example, density 2.75 gives
        // 3.25, which becomes 3 px. It uses the system display metrics, not a context's.
        this(0, 0, 0, (int) (Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }

    public MyItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
