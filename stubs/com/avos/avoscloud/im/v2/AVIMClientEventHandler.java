// Stand-in for com.avos.avoscloud.im.v2.AVIMClientEventHandler (LeanCloud IM SDK): told when the
// connection drops, comes back, or the client is signed in elsewhere.
package com.avos.avoscloud.im.v2;

public abstract class AVIMClientEventHandler {

    public abstract void onConnectionPaused(AVIMClient client);

    public abstract void onConnectionResume(AVIMClient client);

    public abstract void onClientOffline(AVIMClient client, int code);
}
