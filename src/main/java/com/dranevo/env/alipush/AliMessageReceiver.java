/*
 * Handles callbacks from the Alibaba Cloud push SDK's MessageReceiver. On devices whose
 * manufacturer is exactly "HUAWEI", an arriving notification calls PushUtil.setHuaWeiTableRedPoint
 * with 1, and opening one calls it with 0. Opening a notification also parses its extra JSON into
 * a CustomMsg and stores it in the static MyApplication.customMsg. That message is flagged as
 * coming from a push, and its module code, reference type and business id are copied into a
 * HomePageItem passed to ModuleManager.homeJump. Message and removal callbacks only delegate to
 * the superclass.
 */
package com.dranevo.env.alipush;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;

import java.util.Map;

/**
 * 自定义接收消息的BroadcastReceiver
 */
public class AliMessageReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        super.onMessage(context, cPushMessage);
    }

    /**
     * 推送通知的回调方法
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        super.onNotification(context, title, summary, extraMap);
        // The manufacturer string goes through removeNull before the comparison, which is exact
        // and case-sensitive.
        if(StringUtil.removeNull(Build.MANUFACTURER).equals("HUAWEI")){
            PushUtil.setHuaWeiTableRedPoint(context, 1);
        }
    }

    /**
     * 通知点击的回调方法
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        super.onNotificationOpened(context, title, summary, extraMap);
        if(StringUtil.removeNull(Build.MANUFACTURER).equals("HUAWEI")){
            PushUtil.setHuaWeiTableRedPoint(context, 0);
        }
        // The static field is overwritten on every open. When parsing yields null, no jump is
        // made.
        MyApplication.customMsg = JSON.parseObject(extraMap, CustomMsg.class);
        if(MyApplication.customMsg != null){
            MyApplication.customMsg.isPush = true;
            // Only moduleCd, refType and refId are set on the item; its other fields keep their
            // defaults.
            HomePageItem hpi = new HomePageItem();
            hpi.moduleCd = MyApplication.customMsg.custom_module_cd;
            hpi.refType = MyApplication.customMsg.custom_ref_type;
            hpi.refId = MyApplication.customMsg.custom_app_bid;
            ModuleManager.homeJump(hpi, context);
        }
    }

    /**
     * 通知删除回调方法
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        super.onNotificationRemoved(context, messageId);
    }
}
