/*
 * Handles the opening of a push notification, then always continues to HomeActivity and closes
 * itself. When the notification carries extra values, a new CustomMsg marked as a push is stored
 * in MyApplication.customMsg. It is filled from the custom_module_cd, custom_ref_type and
 * custom_app_bid keys when they are present, and a HomePageItem is filled from the same keys.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dranevo.env.alipush.CustomMsg;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.utils.StringUtil;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {
    static final String TAG = "PopupPushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extMap);
        try {
            if (extMap != null) {
                CustomMsg customMsg = new CustomMsg();
                // The object is stored before its fields are set. Because it is the same instance,
                // the values copied below are visible through MyApplication.customMsg.
                MyApplication.customMsg = customMsg;
                MyApplication.customMsg.isPush = true;
                if (extMap.containsKey("custom_module_cd")) {
                    customMsg.custom_module_cd = StringUtil.removeNull(extMap.get("custom_module_cd"));
                }
                if (extMap.containsKey("custom_ref_type")) {
                    customMsg.custom_ref_type = StringUtil.removeNull(extMap.get("custom_ref_type"));
                }
                if (extMap.containsKey("custom_app_bid")) {
                    // Unlike the two keys above, this value is copied without
                    // StringUtil.removeNull.
                    customMsg.custom_app_bid = extMap.get("custom_app_bid");
                }
                HomePageItem hpi = new HomePageItem();
                if (extMap.containsKey("custom_module_cd")) {
                    hpi.moduleCd = StringUtil.removeNull(extMap.get("custom_module_cd"));
                }
                if (extMap.containsKey("custom_ref_type")) {
                    hpi.refType = StringUtil.removeNull(extMap.get("custom_ref_type"));
                }
                if (extMap.containsKey("custom_app_bid")) {
                    hpi.refId = extMap.get("custom_app_bid");
                }

            }
            //跳转至应用首页
            Intent intent = new Intent(PopupPushActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            //跳转至应用首页
            Intent intent = new Intent(PopupPushActivity.this, HomeActivity.class);
            // Any exception while reading the extras still leads to the home screen, so the user
            // is never left on this empty activity.
            startActivity(intent);
            finish();
        }
    }
}
