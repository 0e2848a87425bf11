// Stand-in for com.avos.avoscloud.im.v2.AVIMMessage (LeanCloud IM SDK): a chat message's content.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {

    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
