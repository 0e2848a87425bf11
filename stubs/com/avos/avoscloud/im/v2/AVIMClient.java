// Stand-in for com.avos.avoscloud.im.v2.AVIMClient (LeanCloud IM SDK, which chats through
// LeanCloud's servers): those can't be reached here, so opening a client (and joining or leaving a
// conversation) reports an error on the main thread.
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import java.util.HashMap;
import java.util.Map;

public class AVIMClient {

    private static final Map<String, AVIMClient> CLIENTS = new HashMap<String, AVIMClient>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The handler is kept but never called in this stub, so the connection pause, resume and
     * offline events that the LeanCloud SDK delivers never arrive.
     */
    private static AVIMClientEventHandler sClientEventHandler;
    private static boolean sOfflineMessagePush;

    private final String mClientId;

    private AVIMClient(String clientId) {
        mClientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = CLIENTS.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            CLIENTS.put(clientId, client);
        }
        return client;
    }

    public static void setOfflineMessagePush(boolean enabled) {
        sOfflineMessagePush = enabled;
    }

    public static void setClientEventHandler(AVIMClientEventHandler handler) {
        sClientEventHandler = handler;
    }

    public void open(final AVIMClientCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.done(AVIMClient.this, new AVIMException("IM server not reachable"));
            }
        });
    }

    public AVIMConversation getConversation(String conversationId) {
        return new AVIMConversation(conversationId);
    }

    public void close(final AVIMClientCallback callback) {
        synchronized (AVIMClient.class) {
            CLIENTS.remove(mClientId);
        }
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.done(AVIMClient.this, null);
                }
            });
        }
    }

    static void fail(final AVIMConversationCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.done(new AVIMException("IM server not reachable"));
            }
        });
    }
}
