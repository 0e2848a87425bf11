/*
 * Coupon counts as plain ints: total, unused, used and expired.
 */
package com.dranevo.env.bean;

/**
 * Description : 统计
 */

public class CouponStatistics {
    public int totalCnt;
    public int unUsedCnt;
    public int usedCnt;
    public int expiredCnt;
}
