/*
 * Lets a linear RecyclerView measure to the full size of all its items, so it can sit inside a
 * scrolling parent. onMeasure measures each item through measureItem, adds the sizes along the
 * orientation, keeps the largest size across it, and clamps the result with
 * FullyGridLayoutManager.resolve.
 */
package com.dranevo.env.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可放在ScrollView中的LinearLayoutManager：RecyclerView按全部条目的大小测量
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        // Every item is measured on every pass, so the cost grows with the item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            int[] size = measureItem(recycler, i, widthSpec, heightSpec);
            // Horizontal lists add widths and keep the tallest item; vertical lists add heights
            // and keep the widest. For example, vertical items 40px and 60px high give a height of
            // 100.
            if (getOrientation() == HORIZONTAL) {
                width += size[0];
                height = Math.max(height, size[1]);
            } else {
                width = Math.max(width, size[0]);
                height += size[1];
            }
        }
        setMeasuredDimension(FullyGridLayoutManager.resolve(widthSpec, width + getPaddingLeft() + getPaddingRight()),
                FullyGridLayoutManager.resolve(heightSpec, height + getPaddingTop() + getPaddingBottom()));
    }

    /**
     * 量出第position个条目连同外边距的宽高
     */
    static int[] measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Padding is passed as 0, so the parent spec is used whole and only the item's own layout
        // width or height narrows it.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, 0, p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, 0, p.height);
        view.measure(childWidthSpec, childHeightSpec);
        int[] size = {view.getMeasuredWidth() + p.leftMargin + p.rightMargin,
                view.getMeasuredHeight() + p.topMargin + p.bottomMargin};
        // The view goes back to the recycler at once so it can be reused; the returned sizes
        // include margins.
        recycler.recycleView(view);
        return size;
    }
}
