// Stand-in for the Baidu Search SDK's ReverseGeoCodeResult (not served here): the address at a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }
}
