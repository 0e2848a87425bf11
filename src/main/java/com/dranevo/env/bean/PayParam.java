package com.dranevo.env.bean;

/**
 * Description :微信/支付宝必要参数
 */

public class PayParam {


    /**
     * bizType : Co
     * bizRefId : asjdklfjakl
     * commoditySpecNo: P_LE_C	商品规格代码
     * commodityKind：P_LE	通行费缴纳
     * commodityCnt：1	商品数量
     * payProvider:0 为微信 1 为支付宝
     * payType:1 为APP支付 2为H5支付
     */
    public String bizType="";
    public String bizRefId="";
    public String bizOrderNo="";
    public String tenantId="";
    public String commoditySpecNo="";
    public String commodityKind="";
    public String userName="";
    public String telNo="";
    public String area="";
    public String detailAddr="";
    public String couponId="";
    public String oldOrderId="";
    public int commodityCnt=0;
    /**
     * payType 0 matches neither 1 nor 2. payProvider defaults to 0, which the note reads as
     * WeChat.
     */
    public int payType;
    public int needPay=0;//秤突支付金额为0
    public int payProvider;
    public String payId="";
    public int isCustomPrice=0;//是否支持优惠券
}
