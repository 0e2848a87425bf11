// Stand-in for com.umeng.socialize.weixin.controller.UMWXHandler (old Umeng social SDK): the WeChat
// platform, which can't be added here since WeChat is not on this device.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}
