/*
 * One route event of a shipment: when and where it was accepted, plus its remark.
 */
package com.dranevo.env.inspection.bean;

public class RouteRsp {
    public String acceptTime;
    public String acceptAddress;
    public String remark;
    public String mailNo;
    public String orderId;
    public String opCode;
}
