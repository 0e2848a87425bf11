// Stand-in for com.avos.avoscloud.im.v2.AVIMConversation (LeanCloud IM SDK): a chat room. Joining
// and leaving need LeanCloud's servers, so they fail.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

public class AVIMConversation {

    private final String mConversationId;

    AVIMConversation(String conversationId) {
        mConversationId = conversationId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void join(AVIMConversationCallback callback) {
        AVIMClient.fail(callback);
    }

    public void quit(AVIMConversationCallback callback) {
        AVIMClient.fail(callback);
    }
}
