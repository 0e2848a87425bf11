package com.dranevo.env.bean;

import java.util.Map;

/**
 * Description :支付信息返回结果
 */

public class PayApply {
    public boolean needPay; //是否需要支付
    public String orderId; //支付项目订单
    public String payId; //支付ID
    public String aliUrl;//阿里支付账单

    /**
     * WeChat pay parameters as string pairs, while aliUrl carries the Alipay bill. Both are null
     * until set.
     */
    public Map<String, String> wxMap;//微信支付

}
