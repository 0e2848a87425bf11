/*
 * Holds one integer code per payment channel: WeChat, Alipay and ETC.
 */
package com.dranevo.env.inspection.bean;

/**
 * 支付配置
 */
public class PayWayConfig {

    /**
     * payway_wechat : 0 0:不支持，1:微信支付，3:微信支付、支付宝支付，16:微信
     * payway_alipay : 3
     * payway_etc : 4
     */

    public int payway_wechat;
    public int payway_alipay;
    public int payway_etc;
}
