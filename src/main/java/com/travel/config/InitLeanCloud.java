/*
 * Connects a message handler to the LeanCloud instant messaging SDK and removes it again. initLC
 * initializes the SDK with the given app id and key, turns on offline push and debug logging,
 * registers the handler for AVIMMessage, and installs conversation and connection event handlers;
 * it does nothing when the handler is null. leaveRegister unregisters the handler and drops the
 * reference, so a later initLC on the same instance does nothing.
 */
package com.travel.config;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.leancloud.Custer;
import com.ralravel.leancloud.MessageHandler;
import com.ralravel.leancloud.NetEvent;

import de.greenrobot.event.EventBus;

public class InitLeanCloud {
    /**
     * Both methods skip their work while this is null.
     */
    MessageHandler messageHandler;


    public InitLeanCloud(MessageHandler messageHandler){
        this.messageHandler = messageHandler;
    }
    public  void leaveRegister(){
        if (messageHandler != null){
            AVIMMessageManager.unregisterMessageHandler(AVIMMessage.class, messageHandler);
            messageHandler = null;
        }

    }
    public void initLC(String appId, String appKey){
        if (messageHandler != null){
            AVOSCloud.initialize(MyApplication.getInstance(), appId, appKey);
            AVIMClient.setOfflineMessagePush(true);
            AVOSCloud.setDebugLogEnabled(true);
            AVIMMessageManager.registerMessageHandler(AVIMMessage.class, messageHandler);
            AVIMMessageManager.setConversationEventHandler(new Custer());
            AVIMClient.setClientEventHandler(new AVIMClientEventHandler() {

                @Override
                public void onConnectionPaused(AVIMClient avimClient) {
                    // Losing the connection shows a disconnected toast and posts a NetEvent with
                    // netstate false on the default EventBus.
                    ToastUtil.showToast(MyApplication.getInstance(), "网络连接已断开");
                    NetEvent event = new NetEvent();
                    event.setNetstate(false);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onConnectionResume(AVIMClient avimClient) {
                    // Recovery mirrors the pause handler, posting a NetEvent with netstate true.
                    ToastUtil.showToast(MyApplication.getInstance(), "连接恢复正常");
                    NetEvent event = new NetEvent();
                    event.setNetstate(true);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onClientOffline(AVIMClient avimClient, int i) {
                    // Being forced offline by a login elsewhere only shows a toast; no NetEvent is
                    // posted.
                    ToastUtil.showToast(MyApplication.getInstance(), "单点登录被踢下线");
                }
            });
        }
    }
}
