// Part of the Baidu search stand-ins (com.baidu.mapapi.search.*): hands a search's answer to its
// listener on the main thread, as the SDK does once Baidu's server has replied.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class Searcher {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void answer(Runnable deliver) {
        HANDLER.post(deliver);
    }
}
