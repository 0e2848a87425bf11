// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, whose renderer is native): an empty
// view that owns a BaiduMap holding the overlays and status the code sets.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
        mMap.clear();
    }
}
