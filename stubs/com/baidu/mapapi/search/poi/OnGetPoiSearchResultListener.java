// Stand-in for com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener (Baidu map SDK).
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
