/*
 * Callback for moving an item between positions and for dismissing an item.
 */
package com.dranevo.env.helper;

public interface onMoveAndSwipedListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
