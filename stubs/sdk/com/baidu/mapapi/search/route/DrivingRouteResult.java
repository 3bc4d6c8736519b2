// Stand-in for the Baidu Search SDK's DrivingRouteResult (not served here): the routes a plan found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult(ERRORNO error, DrivingRouteLine line) {
        super(error);
        if (line != null) {
            routeLines.add(line);
        }
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
