// Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch (Baidu map SDK, whose routing runs on
// Baidu's servers): every driving search answers "no result".
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Searcher;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(new DrivingRouteResult());
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
