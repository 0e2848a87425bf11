// Stand-in for com.tencent.android.tpush.XGPushConfig (Tencent XG push, which registers with
// Tencent's servers): the device never registers here, so it has no push token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static String getToken(Context context) {
        return "";
    }
}
