// Stand-in for com.avos.avoscloud.im.v2.AVIMMessageHandler (LeanCloud IM SDK): receives chat
// messages.
package com.avos.avoscloud.im.v2;

public abstract class AVIMMessageHandler {

    public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
    }
}
