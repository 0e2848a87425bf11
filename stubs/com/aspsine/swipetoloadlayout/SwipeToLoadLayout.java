// Replacement for com.aspsine.swipetoloadlayout.SwipeToLoadLayout (SwipeToLoadLayout library, not
// on Maven Central): its first child scrolls the content. Swiping down at the content's top past a
// threshold starts refreshing and calls the refresh listener; swiping up at its end starts loading
// and calls the load-more listener. setRefreshing(false) / setLoadingMore(false) put the content
// back; setRefreshing(true) starts a refresh from code.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private static final float FRICTION = 2.0f;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mThreshold;
    private final int mTouchSlop;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mDragging;
    private float mDownY;
    private float mPull;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = Math.round(64 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !mRefreshing && !mLoadingMore) {
            mRefreshing = true;
            offset(mThreshold);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (!refreshing && mRefreshing) {
            mRefreshing = false;
            offset(0);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && !mLoadingMore && !mRefreshing) {
            mLoadingMore = true;
            offset(-mThreshold);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (!loadingMore && mLoadingMore) {
            mLoadingMore = false;
            offset(0);
        }
    }

    private View target() {
        // The content is simply the first child here; the library instead finds its content by the
        // view id swipe_target and also lays out header and footer views.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void offset(float y) {
        mPull = y;
        View target = target();
        if (target != null) {
            target.setTranslationY(y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                mDragging = (dy > mTouchSlop && !target.canScrollVertically(-1))
                        || (dy < -mTouchSlop && !target.canScrollVertically(1));
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target() == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset((ev.getY() - mDownY) / FRICTION);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mPull >= mThreshold && mRefreshListener != null) {
                    setRefreshing(true);
                } else if (-mPull >= mThreshold && mLoadMoreListener != null) {
                    setLoadingMore(true);
                } else {
                    offset(0);
                }
                return true;
        }
        return false;
    }
}
