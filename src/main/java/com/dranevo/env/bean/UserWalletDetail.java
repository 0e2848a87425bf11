/*
 * One wallet record: times, a description and a signed amount change.
 */
package com.dranevo.env.bean;

/**
 * Description :钱包记录
 */

public class UserWalletDetail {
    public String createTime;
    public String displayTime;
    public int deltaAmount;//-1等待  ，-6取消(解绑)
    public String description;
}
