/*
 * A LinearLayout that consumes every touch it receives, so touches on it never fall through to
 * views beneath it.
 */
package com.ralravel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 滑出的内容面板：面板上的触摸由面板自己消费，不落到下面的视图上
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lets the normal LinearLayout handling, such as a click listener, run first; the event is
        // then consumed whatever that returns.
        super.onTouchEvent(event);
        return true;
    }
}
