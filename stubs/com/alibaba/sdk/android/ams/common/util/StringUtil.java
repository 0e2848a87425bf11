// Stand-in for com.alibaba.sdk.android.ams.common.util.StringUtil (the string helper inside
// Alibaba's push SDK): whether a string has no characters.
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
