package com.ralravel.utils;

import java.util.Locale;

/**
 * 数值的显示转换
 */
public class ConvertUtil {

    /**
     * 计数的显示：不足一万为原数，否则以"万"为单位保留一位小数，例如 12345 为 "1.2万"
     */
    public static String getStringforInt(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.getDefault(), "%.1f万", count / 10000f);
    }
}
