// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Alibaba push SDK, which
// registers with Alibaba's push servers): those can't be reached here, so registering and binding
// fail (on the main thread) and the device has no id.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            fail(callback);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            fail(callback);
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static void fail(final CommonCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed("-1", "push service not reachable");
            }
        });
    }
}
