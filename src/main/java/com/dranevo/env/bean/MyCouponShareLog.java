/*
 * One random prize record: the coupon with its money and prize money, the user, and the order and
 * prize times.
 */
package com.dranevo.env.bean;

/**
 * Description :随机中奖列表
 */

public class MyCouponShareLog {
    public String startTime;
    public String endTime;
    public int prizeMoney;
    public String couponName;
    public int money;
    public String couponId;
    public String accountId;
    public String userName;
    public String createTime;//订单时间
    public String prizeTime;//中奖时间

}
