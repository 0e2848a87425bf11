// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu map SDK): places found by a search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    public List<PoiInfo> getAllPoi() {
        return null;
    }
}
