// Stand-in for the Baidu Search SDK's WalkingRouteLine (not served here): see RouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
    WalkingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
