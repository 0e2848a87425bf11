// Stand-in for com.avos.avoscloud.im.v2.AVIMMessageManager (LeanCloud IM SDK): where message and
// conversation handlers are registered. No message arrives here.
package com.avos.avoscloud.im.v2;

import java.util.HashMap;
import java.util.Map;

public class AVIMMessageManager {

    /**
     * This stub never calls these handlers, unlike LeanCloud, which hands incoming messages to
     * them.
     */
    private static final Map<Class<?>, AVIMMessageHandler> HANDLERS = new HashMap<Class<?>, AVIMMessageHandler>();
    private static AVIMConversationEventHandler sConversationEventHandler;

    public static void registerMessageHandler(Class<? extends AVIMMessage> clazz, AVIMMessageHandler handler) {
        HANDLERS.put(clazz, handler);
    }

    public static void unregisterMessageHandler(Class<? extends AVIMMessage> clazz, AVIMMessageHandler handler) {
        if (HANDLERS.get(clazz) == handler) {
            HANDLERS.remove(clazz);
        }
    }

    public static void setConversationEventHandler(AVIMConversationEventHandler handler) {
        sConversationEventHandler = handler;
    }
}
