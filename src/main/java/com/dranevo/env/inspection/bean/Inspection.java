package com.dranevo.env.inspection.bean;

import java.io.Serializable;

/**
 * Serializable so it can travel in an Intent. Violation and VioValtionDetails nested in it must be
 * Serializable too.
 */
public class Inspection implements Serializable {

    public String instructionNotify;
    public String notify;
    //区
    public String area;
    //详细地址
    public String detailAddr;
    // true车辆没错免检
    public boolean exemptionCar;
    //检测金额
    public int inspectPrice;
    public int discountPrice;
    public String endTime;
    // true 有违章 false 没违章
    public boolean isViolationed;
    public String startTime;

    // 年检车站id
    public String stationId;
    // true允许预约 false不允许预约
    public boolean subscribeAble;
    // 不能预约提示信息
    public String unSubscribeDesc;
    // 车检类型 0：预约车年检; 1：六年免检;
    public int vehInspectType;
    //VIN错误提示信息
    public String vinErrNotify;
    // 车辆违章信息
    public Violation violation;
    public String violationNotify;
    //是否可重复预约
    public boolean repeatSubscribe;
    // 支付方式 1:微信支付,0:不支持,2:支付宝支付,3:微信支付、支付宝支付,4:ETC支付,16:微信
    public int payway_wechat;
    public int payway_alipay;
    public int payway_etc;

}
