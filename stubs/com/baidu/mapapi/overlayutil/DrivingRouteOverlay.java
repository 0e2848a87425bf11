// Replacement for com.baidu.mapapi.overlayutil.DrivingRouteOverlay (Baidu's overlay helper source):
// shows a driving route as a line through its way points with a marker at each end.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        if (points.isEmpty()) {
            return options;
        }
        // End markers get no icon and no marker is added per step, unlike Baidu's helper, which
        // draws start, end and step node icons.
        options.add(new MarkerOptions().position(points.get(0)));
        options.add(new MarkerOptions().position(points.get(points.size() - 1)));
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points));
        }
        return options;
    }
}
