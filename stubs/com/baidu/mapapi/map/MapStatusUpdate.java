// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK): a change of centre and/or zoom
// to apply to a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    final LatLng target;   // null keeps the centre
    final Float zoom;      // null keeps the zoom
    final float zoomBy;

    MapStatusUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
