// Stand-in for com.avos.avoscloud.im.v2.AVIMException (LeanCloud IM SDK).
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {

    public AVIMException(String message) {
        super(message);
    }
}
