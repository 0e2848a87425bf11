package com.dranevo.env.bean;

/**
 * Description :用户钱包的金额
 */

public class UserWallet {
    public int cashAmount;//可提现金额
    /**
     * The default 0 means no openID.
     */
    public int hasWxOpenId;//是否有账户openID 1,有 0 没有
}
