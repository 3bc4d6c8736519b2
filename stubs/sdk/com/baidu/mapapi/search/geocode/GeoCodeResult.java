// Stand-in for the Baidu Search SDK's GeoCodeResult (not served here): the point an address stands at.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private final LatLng location;

    GeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
