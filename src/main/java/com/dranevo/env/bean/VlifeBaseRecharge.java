/*
 * Groups one month's recharges: the month label, the number of recharges, the total as text and
 * the recharge entries themselves.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 按月汇总的充值记录
 */
public class VlifeBaseRecharge {
    public String day;//月份
    public int count;//次数
    public String total;//合计
    public List<VlifeRecharge> list;

    public String getDay() {
        return day;
    }

    public int getCount() {
        return count;
    }

    public String getTotal() {
        return total;
    }

    public List<VlifeRecharge> getList() {
        return list;
    }
}
