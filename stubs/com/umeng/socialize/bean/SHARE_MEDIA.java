// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social SDK): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, RENREN, DOUBAN
}
