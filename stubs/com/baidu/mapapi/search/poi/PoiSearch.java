// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK, whose search runs on Baidu's
// servers): a search in a city answers the seed's places (Searcher) whose name holds the keyword, in
// that city when one is given, ten a page; none -> "no result".
package com.baidu.mapapi.search.poi;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Searcher;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int PAGE = 10;

    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<JSONObject> found = Searcher.named(option.keyword, option.city, true);
        final List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (int i = option.pageNum * PAGE; i < Math.min(found.size(), (option.pageNum + 1) * PAGE); i++) page.add(Searcher.poi(found.get(i)));
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(new PoiResult(page));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
