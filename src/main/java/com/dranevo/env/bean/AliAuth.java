package com.dranevo.env.bean;

/**
 * 支付宝授权信息
 */
public class AliAuth {
    /**
     * 分配给开发者个应用ID
     */
    public String appId;
    /**
     * 商户号(即PID)
     */
    public String pid;
    /**
     * 支付宝私钥
     */
    public String privateKey;

}
