/*
 * Holds one express shipment: its status and type codes, the waybill and order numbers, sender and
 * receiver names, phones and addresses, and the list of route events.
 */
package com.dranevo.env.inspection.bean;

import java.util.List;

/**
 * 物流信息
 */

public class Logistics {
    public int status;
    public int filterResult;
    public int expressType;
    public String orderId;
    public String mailNo;
    public String phoneNum;
    public String originCode;
    public String destCode;
    public String originName;
    public String destName;
    public String destMobile;
    public String originMobile;
    public String originAddress;
    public String destAddress;
    public int type;
    public String typeName;
    public String createTime;
    public List<RouteRsp> routeRsp;
}
