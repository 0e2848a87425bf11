// Replacement for com.ptrfal.pulltorefresh.PullToRefreshLayout (a pull-to-refresh layout copied
// into apps as source, in the form this app changed it; not on Maven Central). Its first child
// scrolls the content. Pulled down at the content's top past a threshold it shows "正在刷新…" and
// calls onRefresh; pulled up at the content's end (when isSlideUp) it shows "正在加载…" and calls
// onLoadMore. refreshFinish/loadmoreFinish put the content back. The reflush listener is told
// when the refresh header comes into view (true) and leaves it (false).
package com.ptrfal.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public interface OnReflushListener {
        void isShow(boolean isShow);
    }

    private static final int INIT = 0, REFRESHING = 1, LOADING = 2;
    private static final float FRICTION = 2.0f;

    /** Whether pulling up at the end loads more. */
    public boolean isSlideUp = true;

    private OnRefreshListener mListener;
    private OnReflushListener mReflushListener;
    private final TextView mHead;
    private final TextView mFoot;
    private final int mThreshold;
    private final int mTouchSlop;
    private int mState = INIT;
    private float mDownY;
    private float mPull;
    private boolean mDragging;
    private boolean mHeadShown;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = Math.round(60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHead = label(context, Gravity.TOP);
        mFoot = label(context, Gravity.BOTTOM);
    }

    private TextView label(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mThreshold, gravity));
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnReflushListener(OnReflushListener listener) {
        mReflushListener = listener;
    }

    /**
     * refreshResult is ignored here: the content goes straight back, whereas the library first
     * shows a success or failure message for a moment.
     */
    public void refreshFinish(int refreshResult) {
        if (mState == REFRESHING) {
            reset();
        }
    }

    /**
     * refreshResult is ignored here too, so no loading result is shown before the footer goes
     * away.
     */
    public void loadmoreFinish(int refreshResult) {
        if (mState == LOADING) {
            reset();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHead && child != mFoot) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState != INIT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && isSlideUp && !content.canScrollVertically(1)) {
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState != INIT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mPull = (ev.getY() - mDownY) / FRICTION;
                if (mPull < 0 && !isSlideUp) {
                    mPull = 0;
                }
                showPull(content);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mPull >= mThreshold) {
                    mState = REFRESHING;
                    mPull = mThreshold;
                    showPull(content);
                    mHead.setText("正在刷新…");
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (-mPull >= mThreshold) {
                    mState = LOADING;
                    mPull = -mThreshold;
                    showPull(content);
                    mFoot.setText("正在加载…");
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else {
                    reset();
                }
                return true;
        }
        return false;
    }

    private void showPull(View content) {
        content.setTranslationY(mPull);
        mHead.setVisibility(mPull > 0 ? VISIBLE : GONE);
        mFoot.setVisibility(mPull < 0 ? VISIBLE : GONE);
        mHead.setText(mPull >= mThreshold ? "释放立即刷新" : "下拉刷新");
        mFoot.setText(-mPull >= mThreshold ? "释放立即加载" : "上拉加载更多");
        setHeadShown(mPull > 0);
    }

    private void reset() {
        mState = INIT;
        // The content snaps back at once here; the library slides it back over a short animation.
        mPull = 0;
        View content = content();
        if (content != null) {
            showPull(content);
        }
    }

    private void setHeadShown(boolean shown) {
        if (shown != mHeadShown) {
            mHeadShown = shown;
            if (mReflushListener != null) {
                mReflushListener.isShow(shown);
            }
        }
    }
}
