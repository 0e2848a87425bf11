/*
 * A LinearLayout that takes every touch away from its children, so the whole layout acts as one
 * click target.
 */
package com.ralravel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截子 view 的触摸，整个布局作为一个点击区域
 */
public class InterceptClickLinearLayout extends LinearLayout {

    public InterceptClickLinearLayout(Context context) {
        super(context);
    }

    public InterceptClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event means the children never see the touch after DOWN; this
        // layout's own touch handling receives it.
        return true;
    }
}
