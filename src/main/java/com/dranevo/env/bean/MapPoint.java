/*
 * One map point with string coordinates, a type code and its position among points of that type.
 */
package com.dranevo.env.bean;

/**
 * 地图点（坐标为字符串）
 */
public class MapPoint {
    public String id;
    public String type;//点类型，如A1
    public String lat;
    public String lng;
    public int index;//在同类列表中的位置

    public String getId() {
        return id;
    }
}
