package com.dranevo.env.bean;

import java.util.List;

/**
 * All amounts are ints. status and refundStatus are kept as separate fields.
 */
public class Order {

    public String orderId;
    public String orderNo;
    public String tenantId; //服务提供商id
    public String accountId; //账户id
    public String bizType; //行业类别
    public String bizRefId; //业务请求持久化id
    public int commodityType; //行业类型
    public String name; //下单人姓名
    public String telNo; //电话
    public String detailAddr; //详细地址
    public int freightPrice; //运费
    public int couponDiscountPrice; //优惠券抵扣金额
    public String couponId; //使用的优惠券id
    public int price; //价格
    /**
     * Stored as received. It is not derived here from price, freight or coupon.
     */
    public int duePay; //实际支付
    public String bizContent; //订单详细数据, 不同的行业, 存储的数据结构不一样(json格式)
    public int status; //0:未支付 1:已支付 2:退款中 3:退款完成
    public String statusDesc; //状态描述
    public List<Commodity> commodities; //商品
    public String createTime;
    public int refundStatus; //退款状态

}
