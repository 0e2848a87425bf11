package com.dranevo.env.bean;

/**
 * 卡片异常记录
 */
public class CardError {
    public String card_number;//卡号
    public String date;//日期
    public String reason;//异常原因
}
