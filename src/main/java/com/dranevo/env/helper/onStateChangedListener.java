/*
 * Callback for an item becoming selected and for it being cleared.
 */
package com.dranevo.env.helper;

public interface onStateChangedListener {
    void onItemSelected();
    void onItemClear();
}
