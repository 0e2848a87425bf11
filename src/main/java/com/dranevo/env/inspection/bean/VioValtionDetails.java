package com.dranevo.env.inspection.bean;

import java.io.Serializable;

/**
 * Serializable because it is nested inside Violation, which travels with Inspection.
 */
public class VioValtionDetails implements Serializable {

    /**
     * canSelect : 0
     * code : string
     * fine : string
     * point : 0
     * province : string
     * reason : string
     * time : string
     */

    public String address;
    public String serviceFee;
    public int processStatus;// 处理状态 0未处理，1已处理
    public int canSelect;
    public String city;
    public String code;
    /**
     * fine is a string while point is an int.
     */
    public String fine;
    public int point;
    public String province;
    public String reason;
    public String time;
}
