// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu map SDK, whose geocoding is done on
// Baidu's servers): a reverse geocode answers the seed's places (Searcher) within 5 km of the point,
// nearest first, or "no result" when none is that near.
package com.baidu.mapapi.search.geocode;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.Searcher;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {

    private static final double NEAR_METRES = 5000;

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final List<JSONObject> near = new ArrayList<JSONObject>();
        for (JSONObject place : Searcher.places()) {
            if (DistanceUtil.getDistance(option.location, Searcher.location(place)) <= NEAR_METRES) near.add(place);
        }
        near.sort(Comparator.comparingDouble(place -> DistanceUtil.getDistance(option.location, Searcher.location(place))));
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location, near));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
