// Stand-in for the Baidu Search SDK's PoiSortType (not served here).
package com.baidu.mapapi.search.poi;

public enum PoiSortType { distance_from_near_to_far }
