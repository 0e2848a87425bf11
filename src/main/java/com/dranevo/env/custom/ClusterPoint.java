/*
 * Plain data for one cluster: numeric position, zoom level, point type and the number of merged
 * points.
 */
package com.dranevo.env.custom;

/**
 * 地图聚合点：某一缩放级别下合并后的位置与合并的点数
 */
public class ClusterPoint {
    public double lat;
    public double lng;
    public int level;//缩放级别
    public String type;//点的类型
    public int count;//合并的点数
}
