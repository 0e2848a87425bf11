package com.ralravel.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;

/**
 * 系统信息：应用版本和今天是星期几
 */
public class ZingSystemUtils {

    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 应用的 versionCode，取不到时为 0
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 今天在一周中的序号：周一为 0，周日为 6
     */
    public static int getWeeknum() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return (day + 5) % 7;
    }

    /**
     * 今天是星期几，例如 "周一"
     */
    public static String getWeekDay() {
        return WEEK_DAYS[getWeeknum()];
    }
}
