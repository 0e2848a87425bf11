package com.dranevo.env.bean;

/**
 * Description :通行时长套餐
 */

public class Custom {


    /**
     * customType : #S2
     * startTime : 2017-05-15 00:00:00
     * endTime : 2017-05-30 00:00:00
     * payId : 23496566
     * payTime : 2017-05-13 12:34:56
     * payMoney : 1
     * payOrderId : 1236598745
     */

    public String plateNumber;//购买的车牌号
    public String customType;//套餐类型
    /**
     * Times are strings in the sample's zero-padded "yyyy-MM-dd HH:mm:ss" form. For that form,
     * string order matches time order.
     */
    public String startTime;//生效日期
    public String endTime;//到期时间
    public String payId;//支付Id
    public String payTime;//套餐购买时间
    public String account_id;//账户ID
    /**
     * An int amount with no decimals; the sample value is 1.
     */
    public int payMoney;//套餐费用
    public String payOrderId;//支付订单号
    public String customId;//时长套餐ID
    public String customNo;//时长套餐的交易单号

}
