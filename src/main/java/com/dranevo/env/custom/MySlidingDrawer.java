/*
 * Lets a SlidingDrawer use wrap_content height. When the height spec is not exact, onMeasure
 * measures the handle and content itself and hands their summed height to the base class as an
 * exact spec.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * 高度可为wrap_content的SlidingDrawer：按把手加内容的高度测量（系统的SlidingDrawer只能定高）
 */
public class MySlidingDrawer extends SlidingDrawer {

    public MySlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height needs none of the work below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        // The content fills the full width exactly.
        int childWidth = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int childHeight = heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(heightSize - handle.getMeasuredHeight(), MeasureSpec.AT_MOST);
        content.measure(childWidth, childHeight);
        int height = handle.getMeasuredHeight() + content.getMeasuredHeight();
        if (heightMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST, the total is capped at the parent's limit.
            height = Math.min(height, heightSize);
        }
        // The base measure then runs with this height as an exact spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
