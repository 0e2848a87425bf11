// Stand-in for com.baidu.mapapi.map.MarkerOptions (Baidu map SDK): the description of a marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private String mTitle;
    private Bundle mExtraInfo;
    private boolean mDraggable;
    private boolean mFlat;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        mFlat = flat;
        return this;
    }

    /**
     * Draggable and flat are dropped here, so every marker is neither, unlike the SDK, which
     * passes them on to the Marker.
     */
    @Override
    Overlay createOverlay(BaiduMap map) {
        Marker marker = new Marker(mPosition, mIcon, mTitle);
        marker.extraInfo = mExtraInfo;
        return marker;
    }
}
