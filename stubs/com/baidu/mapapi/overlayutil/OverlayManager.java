// Replacement for com.baidu.mapapi.overlayutil.OverlayManager (the overlay helper Baidu ships as
// source with its map SDK): puts the overlays a subclass describes on a BaiduMap, takes them off
// again, and centres and zooms the map to show them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    BaiduMap mBaiduMap;
    private final List<LatLng> mPoints = new ArrayList<LatLng>();
    private final List<Overlay> mOverlayList = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions o : options) {
            mOverlayList.add(mBaiduMap.addOverlay(o));
            if (o instanceof MarkerOptions && ((MarkerOptions) o).getPosition() != null) {
                mPoints.add(((MarkerOptions) o).getPosition());
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay o : mOverlayList) {
            o.remove();
        }
        mOverlayList.clear();
        mPoints.clear();
    }

    /** Centres the map on the markers and zooms so that they all fit. */
    public void zoomToSpan() {
        if (mBaiduMap == null || mPoints.isEmpty()) {
            return;
        }
        double n = -90, s = 90, e = -180, w = 180;
        for (LatLng p : mPoints) {
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
        }
        double span = Math.max(n - s, e - w);
        // Baidu's helper fits the map to the markers' bounds; here the zoom is the number of times
        // 360 degrees can be halved while still holding the wider span, kept in 3..18, so a
        // 0.5-degree span gives floor(log2 720) = 9.
        float zoom = span <= 0 ? 18f : (float) Math.max(3, Math.min(18, Math.floor(Math.log(360 / span) / Math.log(2))));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng((n + s) / 2, (e + w) / 2), zoom));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
