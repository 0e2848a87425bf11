package com.dranevo.env.bean;

/**
 * Description :实时账单
 */

public class RealTimeBill {


    /**
     * opttime : 2016-06-22
     * inoperateon : 2016-06-21 12:52:11
     * instationname : 三禾畅道入口
     * optdesc : 已通过
     * stationname : 石碣
     * money : 0.0
     * opton : 2016-06-22 00:03:51
     * type : 1
     */

    public String opttime;
    public String inoperateon;
    public String instationname;
    public String optdesc;
    public String cardvehplate;
    public String stationname;
    /**
     * A String such as "0.0", so parse it before comparing amounts.
     */
    public String money;
    public String opton;//开始时间
    public int type;

}
