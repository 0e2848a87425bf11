package com.dranevo.env.bean;

/**
 * 支付信息
 */
public class ResultBean {
    /**
     * status : 00
     * message : 交易完成-支付成功
     * result : 2018015131710001010
     * recordCount : 0
     */

    public String status;
    public String message;
    public String result;
    public int recordCount;

}
