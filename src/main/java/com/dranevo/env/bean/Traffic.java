package com.dranevo.env.bean;

/**
 * 路况事件
 */
public class Traffic {
    public int lk_type;//路况类型
    public String lk_desc;//描述
    public String lk_reason;//原因
    public String lk_origin;//来源
    public String location;
    public String distance;
    public String publish_time;
    public String road_code;//道路编码
}
