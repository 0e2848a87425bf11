package com.dranevo.env.bean;

import java.io.Serializable;

/**
 * 是否有红包
 */

public class RedBag implements Serializable{
    public String refId; //所属黄页ID
    public String refName;//所属黄页名称
    /**
     * Strings start as "" and numbers as 0, so a fresh instance has no null strings.
     */
    public String blid = "";//红包ID
    public String saveFinishedTips = "";//生成红包成功提示, 仅在生成红包成功后该字段有值
    public boolean hasRedPacket = false;//判断是否有红包
    public int totalNum = 0;//红包总数
    public int unDrawTotalNum = 0;//红包未领完总数, 可领取的红包
    public int redPrizeId = 0;//领取到的红包中奖ID, 仅查询成功时有值
    /**
     * The default 1 means a coupon prize.
     */
    public int prizeType = 1;//奖品类型(1:二维码优惠券;2:车币)
    public String prizeName = "";//奖品名称
    public int prizeNum = 0;//红包领取成功后提示，仅领取成功时有值
    public String drawFinishedTips = "";//选择分享距离中奖概率提示, 仅在生成红包成功后该字段有值

}
