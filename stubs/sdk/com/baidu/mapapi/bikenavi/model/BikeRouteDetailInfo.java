// Stand-in for the Baidu bike navigation SDK's BikeRouteDetailInfo (not served here): details of a guided
// route; no guidance runs here.
package com.baidu.mapapi.bikenavi.model;

public class BikeRouteDetailInfo {
}
