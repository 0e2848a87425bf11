/*
 * Read-only view of one recharge entry with outlet, amount, time and type, all kept as strings and
 * exposed through getters.
 */
package com.dranevo.env.bean;

/**
 * 充值记录
 */
public class RechargeRecord {
    public String clientname;//网点
    public String incmny;//金额
    public String time;
    public String type;

    public String getClientname() {
        return clientname;
    }

    public String getIncmny() {
        return incmny;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
