// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics): the real SDK reports usage to
// Umeng's servers, which can't be reached here, so every call records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
