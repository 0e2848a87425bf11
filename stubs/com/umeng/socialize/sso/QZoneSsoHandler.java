// Stand-in for com.umeng.socialize.sso.QZoneSsoHandler (old Umeng social SDK): the QZone platform,
// which can't be added here since QQ is not on this device.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler {

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void addToSocialSDK() {
    }
}
