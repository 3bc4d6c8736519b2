// Stand-in for the Baidu Search SDK's MassTransitRouteLine (not served here): see RouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class MassTransitRouteLine extends RouteLine {
    MassTransitRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
