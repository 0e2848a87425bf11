// Stand-in for com.umeng.socialize.sso.UMQQSsoHandler (old Umeng social SDK): the QQ platform,
// which can't be added here since QQ is not on this device.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void addToSocialSDK() {
    }
}
