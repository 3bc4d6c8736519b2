// Stand-in for the Baidu Search SDK's BikingRouteResult (not served here): the routes a plan found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    private final List<BikingRouteLine> routeLines = new ArrayList<>();

    BikingRouteResult(ERRORNO error, BikingRouteLine line) {
        super(error);
        if (line != null) {
            routeLines.add(line);
        }
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
