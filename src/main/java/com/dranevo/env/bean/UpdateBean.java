package com.dranevo.env.bean;

/**
 * Description : 升级接口信息返回
 */
public class UpdateBean {


    /**
     * needUpdate : true
     * downloadUrl : https://play.google.com/store/apps/details?id=com.baidu.BaiduMap&hl=en
     * updateLog : 1.增加黑名单机制
     * 2. 自助开户金融卡、普通储值卡电子渠道开户
     * 3.  省内车辆普通账户的自助申领普存卡功能
     * 4.  线上渠道充值+自助扣款的绑定、解绑功能
     * isupdate:0 为不需要更新 1为更新 2为强制更新
     */

    public boolean needUpdate;//是否需要更新
    public String downloadUrl;
    public String updateLog;
    /**
     * A boolean kept separately from needUpdate. When both are false, no update is offered.
     */
    public boolean isUpdate = false;//是否强制更新
}
