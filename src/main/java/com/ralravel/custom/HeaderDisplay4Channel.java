/*
 * A header display strategy for a sense item that shows the posting user's avatar and name, and
 * sends both kinds of icon click to person navigation. The class holds no state, so the shared
 * DEFAULT instance can serve every item.
 */
package com.ralravel.custom;

import android.net.Uri;

import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.adapter.senseitem.HeaderDisplayStrategy;
import com.ralravel.adapter.senseitem.SenseActionListener;
import com.ralravel.model.protobuf.composite.nano.Sense;

public class HeaderDisplay4Channel implements HeaderDisplayStrategy {
    public static final HeaderDisplayStrategy DEFAULT = new HeaderDisplay4Channel();

    @Override
    public Uri getIconUri(Sense sense) {
        // The icon and the title both fall back to null when sense.user is null; otherwise the
        // icon comes from parsing the avatar string.
        return sense.user==null?null:Uri.parse(sense.user.getAvatar());
    }

    @Override
    public String getTitleText(Sense sense) {
        return sense.user==null?null:sense.user.getUserName();
    }

    /**
     * Both icon handlers pass the same sense to onNavigationToPerson. The listener is used without
     * a null check.
     */
    @Override
    public void triggerIconClick(Sense sense, SenseActionListener listener) {
        listener.onNavigationToPerson(sense);
    }

    @Override
    public void replyIconClick(Sense sense, SenseActionListener listener) {
        listener.onNavigationToPerson(sense);
    }

    /**
     * Passes the holder, sense and position straight on to the listener's replyClick.
     */
    @Override
    public void replyClick(RecycleViewHolder holder, Sense sense, SenseActionListener listener, int position) {
        listener.replyClick(holder,sense,position);
    }
}
