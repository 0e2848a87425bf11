// Stand-in for com.baidu.mapapi.map.MapPoi (Baidu map SDK): a point of interest tapped on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    public String getName() {
        return null;
    }

    public LatLng getPosition() {
        return null;
    }
}
