/*
 * Plain holder with public fields; MessageHandler fills both before posting it.
 */
package com.ralravel.leancloud;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;

/**
 * 收到的聊天消息及其所在的会话
 */
public class MessageEvent {
    public AVIMMessage message;
    public AVIMConversation conversation;
}
