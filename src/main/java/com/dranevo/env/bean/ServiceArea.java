/*
 * Describes a service area: contact details, two coordinate pairs kept as strings, an image
 * address, a service list string, its cameras and whether the user has saved it. The saved flag is
 * the only field with a setter; the other fields are public and are otherwise only read through
 * getters.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 服务区
 */
public class ServiceArea {
    public String id;
    public String name;
    public String address;
    public String lxdh;//联系电话
    /**
     * Coordinates are strings, so they must be parsed before any numeric use.
     */
    public String lat;
    public String lng;
    public String up_lat;//上行坐标
    public String up_lng;
    public String url;//图片
    public String service_flag;//服务项目
    public List<Cream> cream;//摄像头
    public boolean issc;//是否收藏

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getUp_lat() {
        return up_lat;
    }

    public String getUp_lng() {
        return up_lng;
    }

    public String getUrl() {
        return url;
    }

    public String getService_flag() {
        return service_flag;
    }

    public List<Cream> getCream() {
        return cream;
    }

    public boolean isIssc() {
        return issc;
    }

    public void setIssc(boolean issc) {
        this.issc = issc;
    }
}
