// Stand-in for the Baidu Search SDK's PoiNearbySearchOption (not served here): what to look for, and where.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Collects the terms of a nearby place search; this stub's PoiSearch ignores every one of them.
 */
public class PoiNearbySearchOption {
    String keyword;
    PoiSortType sortType;
    LatLng location;
    int radius;
    int pageNum;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
