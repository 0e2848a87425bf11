/*
 * Declares the callbacks for taps on a sense row: replies, action words, delete, the header's more
 * button, and navigation to a channel or person. SenseViewDelegate subclasses take one in their
 * constructors and hand it to the base class.
 */
package com.ralravel.adapter.senseitem;

import android.view.View;

import com.ralravel.adapter.recyclerview.base.RecycleViewHolder;
import com.ralravel.model.protobuf.composite.nano.Sense;

public interface SenseActionListener {
	void replyIconClick(SenseViewDelegate delegate, RecycleViewHolder holder, View view, Sense sense, int type);

	void replyClick(RecycleViewHolder holder, Sense item, int position);

	void onClickReply(SenseViewDelegate delegate, RecycleViewHolder holder, View view, Sense sense, int position);

	void onClickAction(SenseViewDelegate delegate, RecycleViewHolder holder, View view, Sense sense, String actionWordName, int position);

	void onNavigationToChannel(Sense sense);

	void onNavigationToPerson(Sense sense);

	void onClickDelete(final SenseViewDelegate delegate, RecycleViewHolder holder, View convertView, Sense sense, final int position);

	void onClickHeaderMore(final SenseViewDelegate delegate, RecycleViewHolder holder, View convertView, Sense sense, final int position);
}
