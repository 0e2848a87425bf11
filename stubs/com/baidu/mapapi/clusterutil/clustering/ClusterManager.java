// Replacement for com.baidu.mapapi.clusterutil.clustering.ClusterManager (Baidu's clustering helper
// source, in the form this app extended with a listener for other markers): groups items that lie
// within 100 pixels of each other at the map's zoom into one marker, puts the markers on the map,
// groups again when the zoom changes, and routes marker taps to the cluster, item or other-marker
// listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    private static final int CLUSTER_PX = 100;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** Called for a tapped marker that this manager did not put on the map. */
    public interface onMarkClickListener {
        void onClick(Marker marker);
    }

    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<T>();
    private final Map<Marker, Cluster<T>> mClusterMarkers = new HashMap<Marker, Cluster<T>>();
    private final Map<Marker, T> mItemMarkers = new HashMap<Marker, T>();
    private float mZoom = -1;
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mItemClickListener;
    private onMarkClickListener mMarkClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnMarkClickListener(onMarkClickListener listener) {
        mMarkClickListener = listener;
    }

    /** Groups the items afresh and replaces the markers on the map. */
    public void cluster() {
        // Grouping and redrawing happen at once on the calling thread, whereas the library groups
        // in a background task and updates the markers afterwards.
        for (Marker m : mClusterMarkers.keySet()) {
            m.remove();
        }
        for (Marker m : mItemMarkers.keySet()) {
            m.remove();
        }
        mClusterMarkers.clear();
        mItemMarkers.clear();
        MapStatus status = mMap.getMapStatus();
        mZoom = status.zoom;
        // Items are grouped by fixed grid cells 100 pixels wide at the current zoom, not by the
        // distance between items as in the library. At zoom 10 a cell is 100*360/(256*1024) ≈
        // 0.137 degrees, so two items a few pixels apart on either side of a cell border stay
        // separate markers.
        double cell = CLUSTER_PX * 360.0 / (256.0 * Math.pow(2, mZoom));
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<String, StaticCluster<T>>();
        for (T item : mItems) {
            LatLng p = item.getPosition();
            String key = (long) Math.floor(p.latitude / cell) + ":" + (long) Math.floor(p.longitude / cell);
            StaticCluster<T> c = cells.get(key);
            if (c == null) {
                c = new StaticCluster<T>();
                cells.put(key, c);
            }
            c.items.add(item);
        }
        for (StaticCluster<T> c : cells.values()) {
            if (c.items.size() == 1) {
                T item = c.items.get(0);
                Marker m = (Marker) mMap.addOverlay(new MarkerOptions().position(item.getPosition())
                        .icon(item.getBitmapDescriptor()));
                mItemMarkers.put(m, item);
            } else {
                Marker m = (Marker) mMap.addOverlay(new MarkerOptions().position(c.getPosition()));
                mClusterMarkers.put(m, c);
            }
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != mZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mClusterMarkers.get(marker);
        if (cluster != null) {
            return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
        }
        T item = mItemMarkers.get(marker);
        if (item != null) {
            return mItemClickListener != null && mItemClickListener.onClusterItemClick(item);
        }
        if (mMarkClickListener != null) {
            mMarkClickListener.onClick(marker);
        }
        return false;
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<T>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
