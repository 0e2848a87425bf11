/*
 * Draws one list of MapPoints as markers that all share one icon, on top of Baidu's
 * OverlayManager. setDate supplies the list and icon. getOverlayOptions reads them when marker
 * options are built, so setDate must come first. Each marker carries the point's identity and
 * coordinates in an extra Bundle. Marker clicks are passed to an optional listener.
 */
package com.dranevo.env.maplk.custom;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.dranevo.env.maplk.bean.MapPoint;

import java.util.ArrayList;
import java.util.List;

public class MapPointOverlay extends OverlayManager {

    /**
     * 定义所有的覆盖物
     */
    List<MapPoint> mList = new ArrayList<MapPoint>();
    BitmapDescriptor icon = null;
    private OnOverlayMarkerClickListener onOverlayMarkerClickListener;

    public MapPointOverlay(BaiduMap baiduMap) {
        super(baiduMap);

    }

    /**
     * 重写父类的覆盖物的点击事件.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // The click counts as handled only when a listener is registered; otherwise false is
        // returned and the click is left to the map.
        boolean flag = false;

        if (onOverlayMarkerClickListener != null) {
            onOverlayMarkerClickListener.onOverlayMarkerClick(marker);
            flag = true;
        }
        return flag;
    }

    /**
     * 遵循百度Api，设置覆盖物
     */
    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayList = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            MarkerOptions temOptions = new MarkerOptions();

            MapPoint teamBean = mList.get(i);
            temOptions.position(new LatLng(teamBean.lat, teamBean.lng));
            // 图标
            temOptions.icon(icon);

            // 细节用Bundle包含
            Bundle extraBundle = new Bundle();
            // "index" is the point's position within its type list, as set by
            // OverlayTypeManager.setData. "myType" is the key OverlayTypeManager.setSelectedMarker
            // uses to find that list again.
            extraBundle.putString("id", teamBean.id);
            extraBundle.putInt("index", teamBean.index);
            extraBundle.putString("type", teamBean.type);
            extraBundle.putString("myType", teamBean.getMyType());
            extraBundle.putDouble("lat", teamBean.lat);
            extraBundle.putDouble("lng", teamBean.lng);
            temOptions.extraInfo(extraBundle);
            // The marker is not laid flat against the map surface.
            temOptions.flat(false);
            overlayList.add(temOptions);
        }

        return overlayList;
    }

    public void setDate(List<MapPoint> mList, BitmapDescriptor icon) {
        // The caller's list is kept by reference, not copied, so later changes to it appear the
        // next time marker options are built.
        this.mList = mList;
        this.icon = icon;
    }

    public OnOverlayMarkerClickListener getOnOverlayMarkerClickListener() {
        return onOverlayMarkerClickListener;
    }

    public void setOnOverlayMarkerClickListener(
            OnOverlayMarkerClickListener onOverlayMarkerClickListener) {
        this.onOverlayMarkerClickListener = onOverlayMarkerClickListener;
    }

    public interface OnOverlayMarkerClickListener {
        void onOverlayMarkerClick(Marker marker);
    }

    @Override
    public boolean onPolylineClick(Polyline arg0) {

        // Polyline clicks are never consumed by this overlay.
        return false;
    }

}
