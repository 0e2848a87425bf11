// Stand-in for com.baidu.mapapi.map.MapStatus (Baidu map SDK): centre, zoom level and the visible
// bounds of a map. The bounds follow from centre, zoom and the map view's size in pixels, at
// 256 pixels for the whole world at zoom 0.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, int widthPx, int heightPx) {
        this.target = target;
        this.zoom = zoom;
        double degPerPx = 360.0 / (256.0 * Math.pow(2, zoom));
        double halfLng = degPerPx * widthPx / 2;
        double halfLat = degPerPx * heightPx / 2 * Math.cos(Math.toRadians(target.latitude));
        this.bound = new LatLngBounds(new LatLng(target.latitude + halfLat, target.longitude + halfLng),
                new LatLng(target.latitude - halfLat, target.longitude - halfLng));
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom = 12f;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget != null ? mTarget : new LatLng(0, 0), mZoom, 0, 0);
        }
    }
}
