// Stand-in for the Baidu Search SDK's TransitResultNode (not served here): an end of a transit route and its city.
package com.baidu.mapapi.search.route;

public class TransitResultNode {
    private final int cityId;

    TransitResultNode(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
