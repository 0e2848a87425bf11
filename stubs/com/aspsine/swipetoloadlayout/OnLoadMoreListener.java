// Replacement for com.aspsine.swipetoloadlayout.OnLoadMoreListener (SwipeToLoadLayout library).
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
