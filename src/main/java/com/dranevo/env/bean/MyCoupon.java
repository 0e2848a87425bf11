package com.dranevo.env.bean;

/**
 * Description :我的优惠券
 */

public class MyCoupon {
    /**
     * id : cd1906efacd2d3db01acbbc34afd4d14
     * name : 120元代金券
     * instruction :
     * stocknumber : 999999999
     * usablemoney : 0
     * color : #44d2ff
     * money : 12000
     * starttime : 2016-05-23 00:00:00
     * endtime : 2016-12-31 23:59:59
     * desc :使用说明： 开通ETC自助扣款通行功能后再次充值交易倒推【收费站、时间】、【收费站、时间】免等候现金支付免等候自动充值[IC卡/金融IC卡] 自主充值计时享优惠自主充值发票(一站式取票)倒推
     */

    public String id;
    public String name;
    public String instruction;
    public String tags;
    public String moduleCd;
    public String refType;
    public String starttime;
    public String endtime;
    public String desc;
    public String orderId;
    /**
     * usable (boolean) and isValid (int) are separate flags.
     */
    public boolean usable;
    public int isValid;
    public boolean got;
    public int usablemoney;
    /**
     * Amounts are in hundredths of a yuan: the sample "120元" coupon has money 12000, so 12000 /
     * 100 = 120.
     */
    public int money;
    public String color;

    public int total;//服务区可分发优惠券总张数
    public int stocknumber;//代金券库存
    public String tenantName;
    /**
     * The default 0 means not random.
     */
    public int isSharable; //0:不可随机；1：可随机；
    public int prizeMoney;//随机中奖金额
}
