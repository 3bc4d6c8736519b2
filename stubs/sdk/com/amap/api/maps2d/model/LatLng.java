// Stand-in for AMap 2D's LatLng (not on the class path here): a latitude and longitude.
package com.amap.api.maps2d.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
