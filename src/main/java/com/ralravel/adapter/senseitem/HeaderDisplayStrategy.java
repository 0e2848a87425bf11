/*
 * Supplies a sense row's header content, the icon URI and title text, and handles reply and icon
 * clicks by passing them to the given SenseActionListener.
 */
package com.ralravel.adapter.senseitem;

import android.net.Uri;

import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;

public interface HeaderDisplayStrategy {

    public void replyClick(RecycleViewHolder holder, Sense sense, SenseActionListener actionListener, int position);

    public Uri getIconUri(Sense sense);

    public void triggerIconClick(Sense sense, SenseActionListener actionListener);

    public String getTitleText(Sense sense);

    public void replyIconClick(Sense sense, SenseActionListener actionListener);
}
