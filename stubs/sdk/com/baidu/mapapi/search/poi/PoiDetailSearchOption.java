// Stand-in for the Baidu Search SDK's PoiDetailSearchOption (not served here): the place to detail.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUid;

    public PoiDetailSearchOption poiUid(String uid) {
        poiUid = uid;
        return this;
    }
}
