// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK): a point overlay with an image.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private String mTitle;

    Marker(LatLng position, BitmapDescriptor icon, String title) {
        mPosition = position;
        mIcon = icon;
        mTitle = title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    /**
     * Only stores the image; unlike the SDK, no marker on screen changes.
     */
    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
