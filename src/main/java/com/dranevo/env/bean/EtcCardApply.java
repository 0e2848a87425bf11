/*
 * Result of an ETC card application: its ids, payment state and recommended commodities as
 * key-value pairs.
 */
package com.dranevo.env.bean;

import java.util.List;

public class EtcCardApply {
    public String id;
    public String applyno;
    public String orderId;
    public int payPrice;//支付费
    public int isPayed;//1-已支付;2-待支付
    public int isNeedPay;//是否需要支付

    public List<KVBean>recommendCommodities;

}
