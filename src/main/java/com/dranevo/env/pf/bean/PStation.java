package com.dranevo.env.pf.bean;

/**
 * 管理的收费站：出入口状态
 */
public class PStation {
    public String stationid;
    public String name;
    public int rkstatus;//入口 1开放
    public int ckstatus;//出口 1开放
}
