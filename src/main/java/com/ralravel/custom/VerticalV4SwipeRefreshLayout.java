/*
 * Stops the swipe-to-refresh container from taking gestures that drift sideways, and lets code run
 * the refresh callback directly. onInterceptTouchEvent intercepts only while the horizontal
 * distance from the last non-move event stays within the system touch slop.
 */
package com.ralravel.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalV4SwipeRefreshLayout extends SwipeRefreshLayout {
    private float mPrevX;
    private int mTouchSlop;
    /**
     * Copy of the listener given to setOnRefreshListener, used by doRefreshing; null until that is
     * called.
     */
    private OnRefreshListener mListener;
    public VerticalV4SwipeRefreshLayout(Context context) {
        super(context);
        init(context);

    }


    public VerticalV4SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     *  设置刷新的过程
     * @param delay 刷新的延时 0 为不延时
     */
    public void doRefreshing(long delay){
        // Only calls the listener and leaves the refreshing state unchanged; with no listener it
        // does nothing.
        if(mListener!=null){
            if(delay>0){
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onRefresh();
                    }
                },delay);
            }else {
                mListener.onRefresh();
            }
        }
    }
    void init(Context context)
    {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                break;

            default:
                // DOWN and other non-move actions reset the reference x, so each MOVE measures
                // drift from there.
                mPrevX = event.getX();
                break;
        }        boolean ret=Math.abs(event.getX() - mPrevX) <= mTouchSlop && super.onInterceptTouchEvent(event);
        return ret;
    }




    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener=listener;
        super.setOnRefreshListener(listener);
    }
}
