// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, whose renderer is native and needs
// Baidu's servers): the map model of a MapView. It holds the overlays added to it, the centre and
// zoom, the user's position and the listeners; a status change tells the status listener, and the
// loaded callback is called once the callback is set. Nothing is drawn.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    private final MapView mView;
    private final List<Overlay> mOverlays = new ArrayList<Overlay>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LatLng mTarget = new LatLng(39.914935, 116.403119);
    private float mZoom = 12f;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mTrafficEnabled;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private OnMapClickListener mMapClickListener;
    private OnMapStatusChangeListener mStatusListener;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlay.map = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<Overlay>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    public final void clear() {
        for (Overlay o : mOverlays) {
            o.map = null;
        }
        mOverlays.clear();
    }

    public final MapStatus getMapStatus() {
        return new MapStatus(mTarget, mZoom, mView.getWidth(), mView.getHeight());
    }

    public final void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /**
     * Applies the change at once, just as setMapStatus does, with no animation, unlike the SDK,
     * which moves the map there over time.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeStart(getMapStatus());
        }
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
        mZoom = Math.max(3f, Math.min(21f, mZoom + update.zoomBy));
        // All three status callbacks fire together inside this one call, whereas the SDK spreads
        // them over a gesture or animation.
        if (mStatusListener != null) {
            MapStatus status = getMapStatus();
            mStatusListener.onMapStatusChange(status);
            mStatusListener.onMapStatusChangeFinish(status);
        }
    }

    public final void setMapType(int type) {
        mMapType = type;
    }

    public final void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    /** No info window is ever shown on this map, so there is none to hide. */
    public final void hideInfoWindow() {
    }

    /**
     * Only stored: no tap ever reaches this map, so this listener and the marker click listener
     * are never called, unlike the SDK.
     */
    public final void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }
}
