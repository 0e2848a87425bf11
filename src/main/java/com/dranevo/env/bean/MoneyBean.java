package com.dranevo.env.bean;

/**
 * 圈存金额
 */
public class MoneyBean {
    public int type;//0可以圈存
    public String money;
    public String inmoney;//圈存金额
    public String time;
    public String tradeNo;//交易号
}
