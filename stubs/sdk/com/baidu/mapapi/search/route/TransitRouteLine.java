// Stand-in for the Baidu Search SDK's TransitRouteLine (not served here): see RouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class TransitRouteLine extends RouteLine {
    TransitRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
