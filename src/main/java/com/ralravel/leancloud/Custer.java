/*
 * Handles conversation member changes by writing one info log line per callback, holding the
 * conversation id and, for joins and leaves, the member list. No state is kept and nothing else is
 * notified.
 */
package com.ralravel.leancloud;

import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;

import java.util.List;

/**
 * 会话成员变化的处理：只记录日志，聊天界面不据此改变
 */
public class Custer extends AVIMConversationEventHandler {

    private static final String TAG = "Custer";

    @Override
    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy) {
        // The client and kickedBy are not logged; onMemberJoined likewise leaves out invitedBy.
        Log.i(TAG, "onMemberLeft " + conversation.getConversationId() + " " + members);
    }

    @Override
    public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy) {
        Log.i(TAG, "onMemberJoined " + conversation.getConversationId() + " " + members);
    }

    @Override
    public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
        // Kicks and invites log only the conversation id, not who acted.
        Log.i(TAG, "onKicked " + conversation.getConversationId());
    }

    @Override
    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
        Log.i(TAG, "onInvited " + conversation.getConversationId());
    }
}
