/*
 * Builds one Baidu map marker per ClusterPoint, with every marker using the single icon passed to
 * setDate, and forwards marker taps to an optional listener. getOverlayOptions reads mList and
 * icon at the moment it is called, so setDate must run before the overlay is put on the map. Each
 * marker carries a Bundle with lat, lng, type and level, so a click handler can read the point
 * back from the Marker's extra info. Polyline clicks are left unhandled.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;

import java.util.ArrayList;
import java.util.List;

public class ClusterOverlay  extends OverlayManager {
    private Context context;
    /**
     * Starts empty, so getOverlayOptions returns an empty list until setDate replaces it.
     */
    List<ClusterPoint> mList = new ArrayList<ClusterPoint>();
    private BitmapDescriptor  icon;
    private OnOverlayMarkerClickListener onOverlayMarkerClickListener;
    private TextView label;

    public ClusterOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The click counts as handled only when a listener is set; with no listener, false is
        // returned.
        boolean flag=false;
        if (onOverlayMarkerClickListener!=null) {
            onOverlayMarkerClickListener.onOverlayMarkerClick(marker);
            flag=true;
        }
        return flag;
    }
    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayList = new ArrayList<OverlayOptions>();
        for (int i = 0; i < mList.size(); i++) {
            MarkerOptions temOptions = new MarkerOptions();
            ClusterPoint teamBean = mList.get(i);
            //设置网点在地图上的坐标
            temOptions.position(new LatLng(teamBean.lat, teamBean.lng));
            //设置网点覆盖图
            temOptions.icon(icon);
            // The keys written here are the ones a click handler must use to read the point back
            // from the marker's extra info.
            Bundle extraBundle = new Bundle();
            extraBundle.putDouble("lat", teamBean.lat);
            extraBundle.putDouble("lng", teamBean.lng);
            extraBundle.putString("type", teamBean.type);
            extraBundle.putInt("level", teamBean.level);
            temOptions.extraInfo(extraBundle);
            temOptions.flat(false);
            overlayList.add(temOptions);
        }
        return overlayList;
    }

    /**设置数据
     * @param mList
     * @param icon
     * @param context
     */
    public void setDate(List<ClusterPoint> mList, BitmapDescriptor icon, Context context) {
        // The caller's list is kept as a reference, so later changes to it appear on the next
        // getOverlayOptions call.
        this.mList = mList;
        this.icon = icon;
        this.context = context;
    }

    public  interface  OnOverlayMarkerClickListener{
        public void onOverlayMarkerClick(Marker marker);
    }

    /**
     * @return the onOverlayMarkerClickListener
     */
    public OnOverlayMarkerClickListener getOnOverlayMarkerClickListener() {
        return onOverlayMarkerClickListener;
    }

    /**
     * @param onOverlayMarkerClickListener the onOverlayMarkerClickListener to set
     */
    public void setOnOverlayMarkerClickListener(
            OnOverlayMarkerClickListener onOverlayMarkerClickListener) {
        this.onOverlayMarkerClickListener = onOverlayMarkerClickListener;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

}
