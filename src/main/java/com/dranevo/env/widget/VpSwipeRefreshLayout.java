/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the gesture is judged to be
 * horizontal, so a horizontally scrolling child gets it. ACTION_DOWN records the start point and
 * clears the flag. ACTION_MOVE decides the direction. ACTION_UP and ACTION_CANCEL reset the flag
 * for the next gesture.
 */
package com.dranevo.env.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 内含ViewPager的下拉刷新：横向拖动交给ViewPager，纵向下拉才刷新
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private boolean mIsVpDragger;//本次手势是否横向拖动ViewPager
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels: the smallest movement that counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is flagged horizontal, the rest of it is never intercepted, even
                // if the finger later moves vertically.
                if (mIsVpDragger) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(ev.getY() - startY);
                // The gesture is horizontal only if the X movement exceeds the slop and also
                // exceeds the Y movement. With a slop of 16: dx 20, dy 10 counts as horizontal; dx
                // 20, dy 25 is left to the superclass.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        // Every other case falls through to SwipeRefreshLayout's own decision about starting a
        // refresh drag.
        return super.onInterceptTouchEvent(ev);
    }
}
