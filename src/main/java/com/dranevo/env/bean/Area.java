package com.dranevo.env.bean;

/**
 * 行政区划
 */
public class Area {
    public String xzqhCode;//区划代码
    public String xzqhName;//区划名称
    public String level;//级别，2为最后一级
}
