package com.dranevo.env.bean;

/**
 * ETC堵点（基础点位）
 */
public class BasePlugPoint {
    public String id;//道路id
    public String name;//名称
    public double lat;
    public double lng;
    public double distance;//距离
    public String detourUrl;//绕行地址
    public LkStatistics lkStatistics;//路况统计
}
