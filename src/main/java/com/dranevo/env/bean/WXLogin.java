/*
 * Third-party sign-in data: open id, union id, user name, avatar and device token.
 */
package com.dranevo.env.bean;

/**
 * 第三方（微信/QQ）登录信息
 */
public class WXLogin {
    public String loginName;//openid
    public String unionid;
    public String userName;
    public String iamgeUrl;//头像
    public String token;//推送设备号
}
