// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK): the image of a marker, kept as
// the drawable resource or the view it was made from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
    }
}
