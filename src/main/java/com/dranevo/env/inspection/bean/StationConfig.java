/*
 * Holds one station's booking setup: the bookable days, each with its time slots, plus integer
 * prices, the completeness flag and the per-channel payment codes.
 */
package com.dranevo.env.inspection.bean;

import java.util.List;

/**
 * 车检站配置
 */
public class StationConfig {
    public List<BookConfig> workDays;
    public String applyNo;
    //检测金额
    public int inspectPrice;
    public int discountPrice;
    // 1:完整 = 0:非完整
    public int isComplete;
    // 支付方式 1:微信支付,0:不支持,2:支付宝支付,3:微信支付、支付宝支付,4:ETC支付,16:微信
    public int payway_wechat;
    public int payway_alipay;
    public int payway_etc;
    public String stationId;
}
