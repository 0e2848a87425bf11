// Stand-in for com.baidu.mapapi.map.offline.MKOfflineMapListener (Baidu map SDK).
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
