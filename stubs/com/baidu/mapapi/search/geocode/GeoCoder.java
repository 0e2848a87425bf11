// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu map SDK, whose geocoding is done on
// Baidu's servers): a reverse geocode answers "no result" for the point asked about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Searcher;

public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
