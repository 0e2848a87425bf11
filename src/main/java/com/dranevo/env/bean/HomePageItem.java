/*
 * One advertisement entry with its image, link and target references; it also carries a price, an
 * invite code, a top-slot flag and a few display flags.
 */
package com.dranevo.env.bean;

/**
 * Description :广告
 */

public class HomePageItem {
    public String activityCd;//广告code
    public int configItemId;//广告ID
    public String h5Url;//广告跳转地址
    public String imgUrl;//广告图片地址
    public boolean clickable;//是否可点击.true
    public String moduleCd;
    public String refId;
    public String refType;
    public String title;
    public String inviteCode;
    public int price;
    /**
     * These three flags default to false and rpNum to 0, so they stay off until set.
     */
    public boolean isShowRp=false;
    public int rpNum=0;
    public int RId;
    //图片更多显示判断
    public boolean isEdit=false;
    public int isTopAd;//是否在顶部广告位显示;0:不用显;1:显示
    public String createTimeDesc;
}
