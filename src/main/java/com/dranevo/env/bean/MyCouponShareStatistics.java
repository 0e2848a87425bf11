/*
 * Totals for random prizes: how many were won and their summed money.
 */
package com.dranevo.env.bean;

/**
 * Description :随机中奖统计
 */

public class MyCouponShareStatistics {
    public int prizeCnt;
    public int prizeTotalMoney;
}
