// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (old WeChat SDK): the WeChat app's answer;
// errCode 0 paid, -1 failed, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
