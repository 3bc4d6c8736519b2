// Stand-in for the Baidu Search SDK's PoiInfo (not served here): one place of a POI result.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String uid;
}
