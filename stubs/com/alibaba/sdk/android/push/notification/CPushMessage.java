// Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage (Alibaba push SDK): a
// pushed message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
