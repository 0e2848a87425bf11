// Stand-in for com.avos.avoscloud.AVOSCloud (LeanCloud SDK, whose services run on LeanCloud's
// servers): setup calls that are kept but lead nowhere here.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static void initialize(Context context, String appId, String appKey) {
    }

    public static void setDebugLogEnabled(boolean enabled) {
    }
}
