// Stand-in for com.baidu.mapapi.search.route.DrivingRouteLine (Baidu map SDK): one driving route,
// its steps with their way points, length in metres and duration in seconds.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {
        private List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private List<DrivingStep> steps;
    private int distance;
    private int duration;

    DrivingRouteLine(List<DrivingStep> steps, int distance, int duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
