/*
 * Lets a grid RecyclerView size itself to its content inside a scrolling parent. onMeasure
 * measures the first count items with FullyLinearLayoutManager.measureItem, adds up the row
 * heights and keeps the widest row. It then resolves both totals against the parent's specs with
 * resolve, which FullyLinearLayoutManager also uses.
 */
package com.dranevo.env.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可放在ScrollView中的GridLayoutManager：RecyclerView按前count个条目所占各行的高度测量
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * It is capped at the adapter's item count, and 0 leaves a content height of padding only.
     */
    public int count;//按多少个条目测量，由调用方随数据更新

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure below instead of its own
        // auto-measure.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int span = getSpanCount();
        int widthSize = View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        // Each cell gets an equal share of the inner width; for example, 300px over 3 spans gives
        // 100px cells.
        int cellSpec = View.MeasureSpec.makeMeasureSpec(Math.max(widthSize, 0) / span,
                View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED
                        ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int n = Math.min(count, state.getItemCount());
        for (int i = 0; i < n; i++) {
            int[] size = FullyLinearLayoutManager.measureItem(recycler, i, cellSpec, heightSpec);
            rowWidth += size[0];
            rowHeight = Math.max(rowHeight, size[1]);
            // A row closes on its last span or on the final item. With span 3 and n 7, rows close
            // after items 2, 5 and 6, so a short last row still adds its height.
            if (i % span == span - 1 || i == n - 1) {
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolve(widthSpec, width + getPaddingLeft() + getPaddingRight()),
                resolve(heightSpec, height + getPaddingTop() + getPaddingBottom()));
    }

    /**
     * 定尺寸时用给定尺寸，否则用内容尺寸（AT_MOST时不超过上限）
     */
    static int resolve(int spec, int content) {
        int size = View.MeasureSpec.getSize(spec);
        switch (View.MeasureSpec.getMode(spec)) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(size, content);
            default:
                return content;
        }
    }
}
