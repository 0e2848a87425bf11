/*
 * Holds the order result for a payment: a UnionPay serial, an Alipay order string, or the group of
 * fields that make up a WeChat Pay request. Every field is a string with a getter and no setter.
 */
package com.dranevo.env.bean;

/**
 * 支付下单结果：银联tn、支付宝地址、微信支付参数
 */
public class TnBean {
    public String tn;//银联流水号
    public String aliUrl;//支付宝订单信息
    //微信支付
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageClone;
    public String sign;
    public String extData;

    public String getTn() {
        return tn;
    }

    public String getAliUrl() {
        return aliUrl;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageClone() {
        return packageClone;
    }

    public String getSign() {
        return sign;
    }

    public String getExtData() {
        return extData;
    }
}
