package com.dranevo.env.maplk.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 百度地图工具
 */
public class BaiduMapUtil {

    /**
     * 把地图移到能看全所有点的位置：中心取这些点的外接矩形中心，缩放级别按矩形的经纬度跨度取
     *
     * @param points 要看全的点，为空时不动地图
     * @param type   点的类别，各类别用同样的规则
     */
    public static void setGZZoom(List<LatLng> points, BaiduMap baiduMap, String type) {
        if (points == null || points.size() == 0 || baiduMap == null) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(center, getZoom(maxLat - minLat, maxLng - minLng)));
    }

    /**
     * 跨度每减半放大一级：360度为第1级，最大19级
     */
    static float getZoom(double latSpan, double lngSpan) {
        double span = Math.max(latSpan, lngSpan);
        if (span <= 0) {
            return 19;
        }
        double zoom = Math.floor(Math.log(360 / span) / Math.log(2));
        return (float) Math.max(3, Math.min(19, zoom));
    }
}
