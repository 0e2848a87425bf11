// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (old WeChat SDK): a request to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
