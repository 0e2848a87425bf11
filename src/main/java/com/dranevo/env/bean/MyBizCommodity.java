package com.dranevo.env.bean;

import java.io.Serializable;

public class MyBizCommodity implements Serializable{

    /**
     * bizType : parkService
     * commodityKind : PS_ONE_TIME
     * commoditySpecNo : PS0000001
     * commodityName : test
     * memo : null
     * validFlag : Y
     * tenantId : jt720
     * id : 198
     * price : 0
     * originalPrice : 5000
     * coverPic :
     * distance : null
     * distanceDesc : null
     * countyName : 资源区
     *  L从高到底，
     * sortBy : 10
     * state:0=进行中,1=未开始,2=已过期
     * startTimeDesc: 距开始,
     * endTimeDesc:距结束
     */

    public String bizType;
    public String commodityKind;
    public String commoditySpecNo;
    public String commodityName;
    public String commodityDetailUrl; //服务详情 点击跳转
    public String memo;
    public String countyName;
    //商店名字
    public String name;
    public String tenantId;
    public String distanceDesc;
    /**
     * A String that the sample shows as null. Use distanceDesc for display.
     */
    public String distance;
    public String coverPic;
    public String stationId;//服务区所在站点Id
    public int id;
    public int price;
    public int sortBy;
    /**
     * The default 0 reads as running per the note above.
     */
    public int state;
    public String startTime;
    public String startTimeDesc;
    public String endTime;
    public String endTimeDesc;
    /**
     * Both prices are ints. The sample shows price 0 against originalPrice 5000.
     */
    public int originalPrice;//原价

    public String term;//期限 国庆节（试）
    /**
     * Defaults to false until a selection is made.
     */
    public boolean isSelect=false;//是否选则
}
