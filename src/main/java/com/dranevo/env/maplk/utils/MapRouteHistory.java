/*
 * Holds one route search as two endpoints, each a display name paired with a map coordinate. The
 * empty constructor and setters let a mapper fill it field by field, while the four-argument
 * constructor builds a complete record in one call.
 */
package com.dranevo.env.maplk.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 一条路线搜索记录：起点、终点的名称和坐标（以JSON存在本地）
 */
public class MapRouteHistory {
    private String startString;
    private LatLng startLatLng;
    private String endString;
    private LatLng endLatLng;

    /**
     * Leaves all four fields null until the setters run.
     */
    public MapRouteHistory() {
    }

    public MapRouteHistory(String startString, LatLng startLatLng, String endString, LatLng endLatLng) {
        this.startString = startString;
        this.startLatLng = startLatLng;
        this.endString = endString;
        this.endLatLng = endLatLng;
    }

    public String getStartString() {
        return startString;
    }

    public void setStartString(String startString) {
        this.startString = startString;
    }

    public LatLng getStartLatLng() {
        return startLatLng;
    }

    public void setStartLatLng(LatLng startLatLng) {
        this.startLatLng = startLatLng;
    }

    public String getEndString() {
        return endString;
    }

    public void setEndString(String endString) {
        this.endString = endString;
    }

    public LatLng getEndLatLng() {
        return endLatLng;
    }

    public void setEndLatLng(LatLng endLatLng) {
        this.endLatLng = endLatLng;
    }
}
