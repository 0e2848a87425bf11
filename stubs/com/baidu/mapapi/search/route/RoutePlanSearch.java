// Stand-in for com.baidu.mapapi.search.route.RoutePlanSearch (Baidu map SDK, whose routing runs on
// Baidu's servers): a driving search answers one route, the straight line from the start to the end
// in five steps with a way point about every 400 m (as a road's line has them), its length the
// straight-line distance and its duration that length at 80 km/h, whatever the policy; a node
// without a location -> "no result".
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Searcher;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private static final int STEPS = 5;

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final List<DrivingRouteLine> lines = option.from.location == null || option.to.location == null ? null
                : Collections.singletonList(line(option.from.location, option.to.location));
        Searcher.answer(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(new DrivingRouteResult(lines));
                }
            }
        });
        return true;
    }

    private static DrivingRouteLine line(LatLng from, LatLng to) {
        double metres = DistanceUtil.getDistance(from, to);
        int perStep = Math.max(1, (int) Math.ceil(metres / 400 / STEPS));
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
        for (int s = 0; s < STEPS; s++) {
            List<LatLng> points = new ArrayList<LatLng>();
            for (int i = 0; i <= perStep; i++) {
                double f = (s + (double) i / perStep) / STEPS;
                points.add(new LatLng(from.latitude + (to.latitude - from.latitude) * f, from.longitude + (to.longitude - from.longitude) * f));
            }
            steps.add(new DrivingRouteLine.DrivingStep(points));
        }
        return new DrivingRouteLine(steps, (int) metres, (int) (metres / (80 / 3.6)));
    }

    public void destroy() {
        mListener = null;
    }
}
