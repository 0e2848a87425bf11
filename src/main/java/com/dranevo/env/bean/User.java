/*
 * Profile of the signed-in user, including the server credential, contact details and points.
 * Being Serializable, the whole object can go through Java serialization.
 */
package com.dranevo.env.bean;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {
    public String account_id;//账号id
    /**
     * Returned to callers by getTokenServer.
     */
    public String tokenServer;//登录凭证
    public String phoneNumber;//手机号
    public String name;//姓名
    public String nickName;//昵称
    public String image;//头像地址
    public int sex;//性别 0,1,2
    public String xzqh;//所在地区
    public String qq;
    public String email;
    public String address;//地址
    public String myInviteCode;//我的邀请码
    public int integral;//积分
    /**
     * Its setter lets the flag change in place after a sign-in, without replacing the whole user.
     */
    public int isSignInToday;//今日是否签到 0未签到
    public boolean sbry;//是否上报人员

    public String getAccount_id() {
        return account_id;
    }

    public String getTokenServer() {
        return tokenServer;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImage() {
        return image;
    }

    public int getIsSignInToday() {
        return isSignInToday;
    }

    public void setIsSignInToday(int isSignInToday) {
        this.isSignInToday = isSignInToday;
    }

    public boolean isSbry() {
        return sbry;
    }
}
