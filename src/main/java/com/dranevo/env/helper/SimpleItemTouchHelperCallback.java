/*
 * Subclass that adds nothing, so code in this package can use the travel.custom drag-sort callback
 * under this name. The constructor only passes the listener up.
 */
package com.dranevo.env.helper;

/**
 * 拖动排序的回调，与 com.travel.custom.SimpleItemTouchHelperCallback 是同一个类
 */
public class SimpleItemTouchHelperCallback extends com.travel.custom.SimpleItemTouchHelperCallback {

    public SimpleItemTouchHelperCallback(onMoveAndSwipedListener listener) {
        super(listener);
    }
}
