// Stand-in for com.baidu.mapapi.map.PolylineOptions (Baidu map SDK): the description of a line.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        return new Polyline(mPoints);
    }
}
