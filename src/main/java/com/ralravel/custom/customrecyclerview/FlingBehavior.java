/*
 * Changes how an AppBarLayout reacts to flings from a nested scrolling child. onNestedPreScroll
 * records the sign of the latest scroll step and clears the saved speed. onNestedFling then checks
 * whether the fling has the same sign as that step. If it does, it saves the velocity and the app
 * bar, and for negative flings on a RecyclerView it decides the consumed flag from the first
 * attached child's adapter position. onEventMainThread reads the saved velocity afterwards, so it
 * only acts once such a fling has been recorded.
 */
package com.ralravel.custom.customrecyclerview;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * ------------------------------------------------------<br>
 * <p/>
 * Description :AppBarLayout的can-scroll的view,用于监听滑动速度
 * <p/>
 * ------------------------------------------------------
 */
public final class FlingBehavior extends AppBarLayout.Behavior {

    private static final String TAG = FlingBehavior.class.getSimpleName();

    /**
     * Compared with getChildAdapterPosition, so only positions of -1 or lower
     * (RecyclerView.NO_POSITION) cause the fling to be passed on as not consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = -1;
    /**
     * False after a pre-scroll with positive dy, true after dy of zero or less; onNestedFling
     * matches the fling's sign against it.
     */
    private boolean isPositive;
    //方向改变时的滑动速度
    private float mVelocityY;
    /**
     * Saved together with mVelocityY in onNestedFling so the event handler expands the same app
     * bar that received the fling.
     */
    private AppBarLayout mChild;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty marker type whose only use here is as the parameter type of onEventMainThread.
     */
    public static class ScrollFinishEvent {
    }

    /**
     * Expands the bar with animation only when the saved velocity is below -10; for example, -2500
     * expands it, while 0 left by a newer pre-scroll does nothing.
     */
    public void onEventMainThread(ScrollFinishEvent scrollFinishEvent) {
        if (mVelocityY < -10) {
            mChild.setExpanded(true, true);
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                 View target, float velocityX, float velocityY, boolean consumed) {
        //判断方向和方向改变时滚动速度
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            mVelocityY = velocityY;
            mChild = child;
            //判断时SwiperefeshLayout+RecyclerView条件下使用
            //自定义RecyclerView时可以参考(用于判断第一个子view是否位于顶部),自己写判断条件
            if (velocityY < 0) {
                if (target != null && target instanceof RecyclerView) {
                    final RecyclerView recyclerView = (RecyclerView) target;
                    if (velocityY < 0) {
                        int firstChildPosition = 0;
                        // Adapter position of the child at index 0 among the RecyclerView's
                        // currently attached children.
                        firstChildPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(firstChildPosition));
                        // Only a position of -1 or less passes consumed=false; any real position,
                        // including 0, passes true.
                        if (firstChildPosition <= TOP_CHILD_FLING_THRESHOLD) {
                            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, false);
                        } else {
                            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, true);
                        }
                    }
                }
            }
        }
        // Mismatched directions, positive or zero flings, and non-RecyclerView targets all end
        // here and are reported as consumed.
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, true);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Positive dy clears isPositive and anything else, including 0, sets it; either way the
        // saved speed is reset so an older fling cannot trigger expansion.
        if (dy > 0) {
            isPositive = false;
            mVelocityY = 0;
        } else {
            isPositive = true;
            mVelocityY = 0;

        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);

        //判断时SwiperefeshLayout+RecyclerView条件下使用
        //自定义RecyclerView时可以参考(用于判断第一个子view是否位于顶部),自己写判断条件
        if (target != null && target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;
            int firstChildPosition = 0;
            firstChildPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(firstChildPosition));
        }
    }
}
