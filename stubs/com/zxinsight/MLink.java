// Stand-in for com.zxinsight.MLink (MagicWindow deep-link SDK): holds the default route handler.
// Deferred links from the YYB app store need MagicWindow's servers, so that check fails.
package com.zxinsight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zxinsight.mlink.MLinkCallback;
import com.zxinsight.mlink.YYBCallback;

public class MLink {

    private MLinkCallback mDefault;

    MLink() {
    }

    public static MLink getInstance(Context context) {
        return MagicWindowSDK.getMLink();
    }

    public void registerDefault(MLinkCallback callback) {
        mDefault = callback;
    }

    /** Routes a link saved before install; none can be fetched here, so nothing is routed. */
    public void deferredRouter() {
    }

    public void checkYYB(final Context context, final YYBCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(context);
            }
        });
    }
}
