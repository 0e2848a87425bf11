// Stand-in for com.tencent.mm.sdk.constants.ConstantsAPI (old WeChat SDK): request and response
// types.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
