package com.dranevo.env.bean;

/**
 * Description :支付
 */

public class ServiceOrder {
    /**
     * AppEtcCard.getPayOrderInfo can hand out an empty instance, so any field here may still be at
     * its default. All amounts are ints.
     */
    public String orderId;
    public String tenantId;//服务代码
    public String commoditySpecNo;//规格名称
    public String bizType;
    public String bizRefId;
    public String bizContent;
    public String specName;
    public String couponId;//优惠券id
    public int freightPrice;
    public int price;//商品价格
    public int originalPrice;//参考价
    public int couponDiscountPrice;//优惠金额

    //业务id
    public String bizOrderNo;
    //商品类别
    public String commodityKind;
    //商品应付价格
    public int duePay;
}
