/*
 * Sets the badge number on the app icon on Huawei launchers. It calls the launcher's badge content
 * provider, passing the package, the launcher activity class and the count; 0 clears the badge.
 */
package com.dranevo.env.alipush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * 推送相关：华为桌面图标角标
 */
public class PushUtil {

    /**
     * 设置华为桌面图标上的数字，0为清除
     */
    public static void setHuaWeiTableRedPoint(Context context, int num) {
        // If the provider call throws, for example where no such provider exists, the exception is
        // printed and ignored.
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", "com.dranevo.env.activity.HomeActivity");
            extra.putInt("badgenumber", num);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
