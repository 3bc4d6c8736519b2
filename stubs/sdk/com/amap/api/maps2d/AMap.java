// Stand-in for AMap 2D's AMap (not on the class path here). Nothing is rendered: the map keeps the markers
// and lines it is given.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMapScreenMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The lines added so far, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }
}
