// Replacement for com.aspsine.swipetoloadlayout.OnRefreshListener (SwipeToLoadLayout library, not
// on Maven Central).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
