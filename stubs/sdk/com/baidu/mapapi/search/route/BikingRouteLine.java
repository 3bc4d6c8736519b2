// Stand-in for the Baidu Search SDK's BikingRouteLine (not served here): see RouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
    BikingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
