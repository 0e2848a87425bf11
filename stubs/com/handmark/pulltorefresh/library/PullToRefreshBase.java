// Replacement for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh, not on
// Maven Central): a vertical layout around a scrollable view. Pulling down at its top (or up at its
// end) past a threshold shows a loading row and calls the refresh listener; onRefreshComplete()
// hides the row again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /** Old name of PULL_FROM_END. */
        public static Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    T mRefreshableView;
    private final LoadingRow mHeader;
    private final LoadingRow mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY, mLastY;
    private final int mTouchSlop;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new LoadingRow(context, "下拉刷新…");
        mFooter = new LoadingRow(context, "上拉加载更多…");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        if (mode != mMode) {
            mMode = mode;
            reset();
        }
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(event.getY());
                }
                if (mBeingDragged) {
                    mLastY = event.getY();
                    int pulled = Math.round((mLastY - mInitialY) / FRICTION);
                    if (mCurrentMode == Mode.PULL_FROM_START) {
                        mHeader.setPulled(Math.max(0, pulled));
                    } else {
                        mFooter.setPulled(Math.max(0, -pulled));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    LoadingRow row = mCurrentMode == Mode.PULL_FROM_START ? mHeader : mFooter;
                    if (row.isPastThreshold()) {
                        startRefreshing();
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /** Starts a pull once the finger has moved past the touch slop toward a pullable end. */
    private void checkStartDrag(float y) {
        float dy = y - mLastY;
        if (Math.abs(dy) > mTouchSlop) {
            if (dy > 0 && mMode.showHeaderLoadingLayout() && isReadyForPullStart()) {
                mCurrentMode = Mode.PULL_FROM_START;
                mBeingDragged = true;
            } else if (dy < 0 && mMode.showFooterLoadingLayout() && isReadyForPullEnd()) {
                mCurrentMode = Mode.PULL_FROM_END;
                mBeingDragged = true;
            }
            mLastY = y;
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        (mCurrentMode == Mode.PULL_FROM_START ? mHeader : mFooter).showRefreshing();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void reset() {
        mRefreshing = false;
        mBeingDragged = false;
        mHeader.setPulled(0);
        mFooter.setPulled(0);
    }

    /** The row shown while pulling and refreshing: a spinner and a label. */
    private static final class LoadingRow extends LinearLayout {
        private final ProgressBar mProgress;
        private final TextView mLabel;
        private final String mPullLabel;
        private final int mThreshold;

        LoadingRow(Context context, String pullLabel) {
            super(context);
            mPullLabel = pullLabel;
            mThreshold = Math.round(56 * context.getResources().getDisplayMetrics().density);
            setGravity(Gravity.CENTER);
            mProgress = new ProgressBar(context);
            mProgress.setVisibility(GONE);
            mLabel = new TextView(context);
            mLabel.setText(pullLabel);
            addView(mProgress, new LayoutParams(mThreshold / 2, mThreshold / 2));
            addView(mLabel);
        }

        void setPulled(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
            mProgress.setVisibility(GONE);
            mLabel.setText(height >= mThreshold ? "松开刷新…" : mPullLabel);
        }

        boolean isPastThreshold() {
            return getLayoutParams().height >= mThreshold;
        }

        void showRefreshing() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = mThreshold;
            setLayoutParams(lp);
            mProgress.setVisibility(VISIBLE);
            mLabel.setText("正在加载…");
        }
    }
}
