// Stand-in for com.umeng.socialize.utils.Log (Umeng social SDK): writes to the Android log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
