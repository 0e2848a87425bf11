// Replacement for com.baidu.mapapi.utils.SpatialRelationUtil (Baidu map SDK): whether a point lies
// within a circle given by its centre and radius in metres.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {

    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        if (center == null || point == null) {
            return false;
        }
        return DistanceUtil.getDistance(center, point) <= radius;
    }
}
