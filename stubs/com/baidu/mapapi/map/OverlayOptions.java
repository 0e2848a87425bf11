// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK): the description of an overlay
// that BaiduMap.addOverlay turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
