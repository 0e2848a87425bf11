/*
 * Turns each incoming message into a MessageEvent posted on the default EventBus; the client
 * argument is not used.
 */
package com.ralravel.leancloud;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;

import de.greenrobot.event.EventBus;

/**
 * 收到聊天消息时以 MessageEvent 发到 EventBus，由聊天界面按会话取用
 */
public class MessageHandler extends AVIMMessageHandler {

    @Override
    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        MessageEvent event = new MessageEvent();
        event.message = message;
        event.conversation = conversation;
        // A fresh event is made for each message, so subscribers never share one instance between
        // messages.
        EventBus.getDefault().post(event);
    }
}
