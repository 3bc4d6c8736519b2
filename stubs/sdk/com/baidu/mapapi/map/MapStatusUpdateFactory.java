// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Builds map updates; a null centre or zoom keeps the map's current one.
 */
public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, null);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
