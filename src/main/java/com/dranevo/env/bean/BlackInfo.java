package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

/**
 * Description :黑名单
 */

public class BlackInfo extends BaseBean {
    public String ecarno;//卡号
    public String clientName;//持卡人姓名
    public String clientPhone;//手机号
    public String desc;//申请状态描述
    public String reason;//拉黑原因
    public String optOn;//拉黑时间
    public String optBy;//操作人
    public String cardvehplate;//车牌
    /**
     * Two balance fields whose names differ by one letter. This one holds the withdrawable amount,
     * so do not swap them.
     */
    public String accountblance;//可提现金额(分)
    public String accountbalance;//账户余额——这个字段不准，请用可提现金额
    public int cardType;//卡类型
    public boolean black;//是否拉黑
}
