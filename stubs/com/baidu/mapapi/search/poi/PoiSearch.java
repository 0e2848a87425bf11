// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK, whose search runs on Baidu's
// servers): every search answers "no result".
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.Searcher;

public class PoiSearch {

    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetPoiResult(new PoiResult());
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
