package antistatic.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * A vertical wheel of text items. It scrolls by touch or by {@link #scroll(int, int)}, and tells
 * its listeners when the current item changes and when scrolling starts and finishes.
 */
public class AbstractWheel extends View {

    /** Duration of the snap to the nearest item after a touch scroll */
    private static final int JUSTIFY_DURATION = 200;

    private AbstractWheelTextAdapter mViewAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = 5;
    private boolean mIsCyclic = false;

    /** Pixels scrolled past the current item; positive towards the next items */
    private int mScrollingOffset;
    private boolean mIsScrollingPerformed;
    private Scroller mScroller;
    private int mLastScrollY;
    private float mLastTouchY;
    private Handler mAnimationHandler = new Handler();

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mItemHeight;

    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    };

    private Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            int currY = mScroller.getCurrY();
            int delta = currY - mLastScrollY;
            mLastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (more && !mScroller.isFinished()) {
                mAnimationHandler.postDelayed(this, 10);
            } else if (mScrollingOffset != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(18 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (40 * density);
        mScroller = new Scroller(context);
    }

    //--------------------------------------------------------------------------
    // Adapter, items and listeners
    //--------------------------------------------------------------------------

    /**
     * Sets view adapter. Usually new adapters contain different views, so it needs to rebuild view
     * by calling measure().
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        if (mViewAdapter != null) {
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        if (mViewAdapter != null) {
            mViewAdapter.registerDataSetObserver(mDataObserver);
        }
        invalidate();
    }

    /**
     * Gets current value
     */
    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Sets the current item. An index out of range is wrapped on a cyclic wheel and ignored
     * otherwise.
     */
    public void setCurrentItem(int index) {
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = mViewAdapter.getItemsCount();
        if (index < 0 || index >= itemCount) {
            if (mIsCyclic) {
                index = ((index % itemCount) + itemCount) % itemCount;
            } else {
                return;
            }
        }
        mScrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    /**
     * Sets the desired count of visible items.
     */
    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    /**
     * Set wheel cyclic flag
     */
    public void setCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
        invalidate();
    }

    /**
     * Set the the specified scrolling interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        mScroller.forceFinished(true);
        mScroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Scrolling
    //--------------------------------------------------------------------------

    /**
     * Scroll the wheel
     * @param itemsToScroll items to scroll, positive towards the next items
     * @param time scrolling duration in milliseconds
     */
    public void scroll(int itemsToScroll, int time) {
        int distance = itemsToScroll * mItemHeight - mScrollingOffset;
        startScrolling();
        mScroller.forceFinished(true);
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, distance, time);
        mAnimationHandler.removeCallbacks(mScrollStep);
        mAnimationHandler.post(mScrollStep);
    }

    /**
     * Moves the wheel by the given pixels. Each whole item passed changes the current item; a
     * wheel that is not cyclic stops at its first and last items, where the rest of the distance
     * stays in the offset until the wheel snaps back.
     */
    private void doScroll(int delta) {
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = mViewAdapter.getItemsCount();
        mScrollingOffset += delta;
        int itemsPassed = mScrollingOffset / mItemHeight;
        int pos = mCurrentItem + itemsPassed;
        if (mIsCyclic) {
            pos = ((pos % itemCount) + itemCount) % itemCount;
        } else if (pos < 0) {
            itemsPassed = -mCurrentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            itemsPassed = itemCount - 1 - mCurrentItem;
            pos = itemCount - 1;
        }
        mScrollingOffset -= itemsPassed * mItemHeight;
        changeCurrentItem(pos);
        invalidate();
    }

    /**
     * Snaps to the nearest item that exists
     */
    private void justify() {
        int distance = -mScrollingOffset;
        int itemCount = mViewAdapter.getItemsCount();
        if (mScrollingOffset > mItemHeight / 2 && (mIsCyclic || mCurrentItem < itemCount - 1)) {
            distance = mItemHeight - mScrollingOffset;
        } else if (mScrollingOffset < -mItemHeight / 2 && (mIsCyclic || mCurrentItem > 0)) {
            distance = -mItemHeight - mScrollingOffset;
        }
        mScroller.forceFinished(true);
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        mAnimationHandler.removeCallbacks(mScrollStep);
        mAnimationHandler.post(mScrollStep);
    }

    private void startScrolling() {
        if (!mIsScrollingPerformed) {
            mIsScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (mIsScrollingPerformed) {
            mIsScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mViewAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mAnimationHandler.removeCallbacks(mScrollStep);
                mLastTouchY = event.getY();
                startScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up brings the next items into the middle
                int delta = (int) (mLastTouchY - event.getY());
                doScroll(delta);
                mLastTouchY -= delta;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrollingOffset != 0) {
                    justify();
                } else {
                    finishScrolling();
                }
                break;
        }
        return true;
    }

    //--------------------------------------------------------------------------
    // Measuring and drawing
    //--------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = mViewAdapter.getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mIsCyclic) {
                index = ((index % itemCount) + itemCount) % itemCount;
            } else if (index < 0 || index >= itemCount) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollingOffset;
            mTextPaint.setColor(i == 0 ? 0xff333333 : 0xff999999);
            CharSequence text = mViewAdapter.getItemText(index);
            canvas.drawText(text.toString(), centerX, y - textOffset, mTextPaint);
        }
        mTextPaint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mTextPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mTextPaint);
    }
}
