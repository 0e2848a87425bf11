/*
 * Draws one Baidu map marker per MapPoint, with every marker using the icon passed to setDate, and
 * forwards marker taps to an optional listener. getOverlayOptions reads mList and icon when it is
 * called, so setDate must run first; before that, it returns an empty list. Coordinates arrive as
 * strings and are parsed for each point. Each marker's extra Bundle carries id, index and type so
 * click handlers can read them back.
 */
package com.dranevo.env.custom;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.dranevo.env.bean.MapPoint;

import java.util.ArrayList;
import java.util.List;

public class MapPointOverlay extends OverlayManager {
    List<MapPoint> mList = new ArrayList<MapPoint>();
    /**
     * Stays null until setDate is called.
     */
    BitmapDescriptor icon = null;
    private OnOverlayMarkerClickListener onOverlayMarkerClickListener;

    /**地图点覆盖图
     * @param baiduMap
     */
    public MapPointOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The click counts as handled only when a listener is set; otherwise false is returned.
        boolean flag = false;
        if (onOverlayMarkerClickListener != null) {
            onOverlayMarkerClickListener.onOverlayMarkerClick(marker);
            flag = true;
        }
        return flag;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
        for (int i = 0; i < mList.size(); i++) {
            MarkerOptions temOptions = new MarkerOptions();
            MapPoint teamBean = mList.get(i);
            //设置网点在地图上的坐标
            temOptions.position(new LatLng(Double.parseDouble(teamBean.lat), Double.parseDouble(teamBean.lng)));
            //设置网点覆盖图
            temOptions.icon(icon);
            //设置其他信息
            Bundle extraBundle = new Bundle();
            extraBundle.putString("id", teamBean.id);
            extraBundle.putInt("index", teamBean.index);
            extraBundle.putString("type", teamBean.type);
            temOptions.extraInfo(extraBundle);
            temOptions.flat(false);
            overlayList.add(temOptions);
        }
        return overlayList;
    }

    /**
     * Stores the caller's list as a reference, so later changes to it appear on the next
     * getOverlayOptions call.
     */
    public void setDate(List<MapPoint> mList, BitmapDescriptor icon) {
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
        public void onOverlayMarkerClick(Marker marker);
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

}
