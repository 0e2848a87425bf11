/*
 * Holds a saved place's name, city, district and coordinates, plus the issc flag.
 */
package com.dranevo.env.maplk.bean;

/**
 * 百度搜索保存的地点
 */
public class BaiduBean {
    public String name;
    public String city;
    public String district;
    public double lat;
    public double lng;
    public boolean issc;//是否收藏
}
