// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served here): a change of centre, zoom or both.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom);
    }
}
