/*
 * Builds a chat message list over TalkMessage items by registering a left-side and a right-side
 * item delegate, both given the same voice-play click listener. The choice between the two
 * delegates is left to the base adapter.
 */
package com.travel.adapter;

import android.content.Context;

import com.travel.adapter.chatitem.LeftItemDelagate;
import com.travel.adapter.chatitem.RightItemDelagate;
import com.ralravel.adapter.recyclerview.MultiItemTypeAdapter;
import com.ralravel.adapter.recyclerview.base.OnChatItemPlayVoiceClickLisnter;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;

import java.util.List;

public class ChatAdapter extends MultiItemTypeAdapter<TalkMessage> {

    public ChatAdapter(Context context, OnChatItemPlayVoiceClickLisnter listen, List<TalkMessage> datas) {
        super(context, datas);
        addItemViewDelegate(new LeftItemDelagate(listen));
        addItemViewDelegate(new RightItemDelagate(listen));
    }
}
