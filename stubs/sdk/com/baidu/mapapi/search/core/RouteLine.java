// Stand-in for the Baidu Search SDK's RouteLine (not served here): one planned route, here the straight line
// between its two ends, with its length in metres and its time in seconds.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private final int distance;
    private final int duration;

    protected RouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
