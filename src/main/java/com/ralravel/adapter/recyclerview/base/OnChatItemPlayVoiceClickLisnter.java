/*
 * Callback receiving the clicked view and its list position.
 */
package com.ralravel.adapter.recyclerview.base;

import android.view.View;

public interface OnChatItemPlayVoiceClickLisnter {
    public void itemPlayVoiceClick(View view, int positon);
}
