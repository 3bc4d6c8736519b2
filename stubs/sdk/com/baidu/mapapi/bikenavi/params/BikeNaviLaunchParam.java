// Stand-in for the Baidu bike navigation SDK's BikeNaviLaunchParam (not served here): start and end point
// and the kind of bike.
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

public class BikeNaviLaunchParam {
    private LatLng start;
    private LatLng end;
    private int vehicle;

    public BikeNaviLaunchParam stPt(LatLng start) {
        this.start = start;
        return this;
    }

    public BikeNaviLaunchParam endPt(LatLng end) {
        this.end = end;
        return this;
    }

    public BikeNaviLaunchParam vehicle(int vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    public LatLng getStartPt() {
        return start;
    }

    public LatLng getEndPt() {
        return end;
    }
}
