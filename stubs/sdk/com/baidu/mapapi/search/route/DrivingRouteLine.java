// Stand-in for the Baidu Search SDK's DrivingRouteLine (not served here): see RouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
    DrivingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
