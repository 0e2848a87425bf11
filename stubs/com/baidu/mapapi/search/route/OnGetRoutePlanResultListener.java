// Stand-in for com.baidu.mapapi.search.route.OnGetRoutePlanResultListener (Baidu map SDK). The code
// implements it as two SDK versions did (with and without the mass transit, indoor and biking
// results), so those three have empty defaults.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);

    default void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    default void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    default void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
