package com.dranevo.env.inspection.bean;

import java.util.List;

/**
 * 车检站
 */
public class VIStation {

    /**
     * address : string
     * cityCode : string
     * comment : string
     * contact : string
     * contactMail : string
     * contactMobile : string
     * countyCode : string
     * countyName : string
     * coverPicPath : string
     * coverPicUrl : string
     * gasInspectLine : 0
     * lat : 0
     * lng : 0
     * name : string
     * parkCapacity : 0
     * price : 0
     * provinceCode : string
     * securityInspectLine : 0
     * shortName : string
     * state : 0
     * stationId : string
     * storePicPath : string
     * tenantId : string
     * vehTypes : string
     * workTelNo : string
     * workTimeDesc : string
     */

    public int originalPrice;// 原价
    public int price;// 销售价
    public String factPriceDesc;// 买二赠一提示
    /**
     * Declared as Number so the parser can fill it from either an integer or a decimal JSON value.
     * distanceDesc carries the display text.
     */
    public Number distance;// 5.8km
    public String distanceDesc;// 距离描述
    public String address;
    public String applyNo;
    public int inspectChannelNum;
    public String cityCode;
    public String comment;
    public String contact;
    public String contactMail;
    public String contactMobile;
    public String countyCode;
    public String countyName;
    public String coverPicPath;
    public String coverPicUrl;
    public int gasInspectLine;
    /**
     * Both default to 0 when the JSON omits them.
     */
    public double lat;
    public double lng;
    public String name;
    public int parkCapacity;
    public String provinceCode;
    public int securityInspectLine;
    public String shortName;
    public int state;
    public String stationId;
    public String storePicPath;
    public String tenantId;
    public String vehTypes;
    public String workTelNo;
    public String workTimeDesc;
    public List<String> storePicPathUrl;
    public List<Album> album;
    public String addressArea;
}
