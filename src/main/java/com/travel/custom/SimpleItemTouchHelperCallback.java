/*
 * Connects ItemTouchHelper drag gestures to an onMoveAndSwipedListener. getMovementFlags decides
 * whether, and in which directions, a held item may move. onMove forwards each swap, and
 * onSelectedChanged and clearView tell a holder implementing onStateChangedListener when a drag
 * starts and ends. Dragging stays off until isMoved is set true. A locked last item is refused
 * both as the dragged item and as a drop target.
 */
package com.travel.custom;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dranevo.env.helper.onMoveAndSwipedListener;
import com.dranevo.env.helper.onStateChangedListener;

/**
 * 拖动排序的回调：长按拖动条目，交给 onMoveAndSwipedListener 交换位置
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private onMoveAndSwipedListener mAdapter;
    /**
     * 为 false 时条目不能拖动
     */
    public boolean isMoved = false;
    /**
     * 最后一个条目的位置
     */
    public int lastIndex = -1;
    /**
     * 最后一个条目（如添加图片的按钮）是否可拖动、可被换位
     */
    public boolean lastItemAllowDrag = true;

    public SimpleItemTouchHelperCallback(onMoveAndSwipedListener listener) {
        mAdapter = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning no flags makes ItemTouchHelper ignore the gesture on this holder. The caller
        // must keep lastIndex current, since the default -1 matches no position.
        if (!isMoved || isLockedLast(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // 网格排列（列表设了 "gridLayout" 标记）可以四个方向拖动
        if ("gridLayout".equals(recyclerView.getTag())) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are zero on every path, so swipe gestures are not started by this callback.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing a swap onto the locked last item keeps other items from moving past it.
        // Returning false leaves the adapter unchanged.
        if (isLockedLast(target.getAdapterPosition())) {
            return false;
        }
        return mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states notify the holder; the end of a drag reaches it through clearView
        // instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof onStateChangedListener) {
            ((onStateChangedListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof onStateChangedListener) {
            ((onStateChangedListener) viewHolder).onItemClear();
        }
    }

    private boolean isLockedLast(int position) {
        return !lastItemAllowDrag && position == lastIndex;
    }
}
