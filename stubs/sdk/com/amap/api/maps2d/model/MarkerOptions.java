// Stand-in for AMap 2D's MarkerOptions (not on the class path here): position, title and snippet of a marker.
package com.amap.api.maps2d.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
