package com.dranevo.env.bean;

public class PaySelect {

    /**
     * code : alipayApp
     * showPriority : 20
     * isShow : 1
     * isOpen : 0
     * name : 支付宝
     */

    public String code;
    /**
     * Both are 0/1 flags. The sample method is shown but not open.
     */
    public int isShow;
    public int isOpen;
    public String name;

}
