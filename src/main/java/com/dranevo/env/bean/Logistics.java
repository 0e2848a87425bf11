package com.dranevo.env.bean;

import java.util.List;

/**
 * Description :物流信息
 */

public class Logistics {

    public String detailAddr;//详细地址
    /**
     * The comment at orderStatus says that field replaces this one.
     */
    public String status;//单号状态
    public List<KVBean> freightFlows;//物流流水
    public String comTelNo;//物流电话
    public String freightComNo;//物流代码
    public String telNo;
    public String area;
    public String accountId;
    public String postCode;
    public String orderDesc;//订单描述
    public String freightNo;//订单凭证号
    public String freightCom;//物流公司
    /**
     * The default 0 lies outside the listed 1..7, so an unset order matches no stage.
     */
    public int orderStatus;//1:已下单;2:已支付;3:处理中;4:待发货;5:已发货;6:运输中;7:已签收 此处status 更新为 orderStatus
    /**
     * Freight is an int amount with no decimals.
     */
    public int freightPrice;//运费
    public String createTime;
    public String orderId;//物流ID
    public String updatetime;
    public String url;
    public String orderNo;
    public String name;
}
