// Stand-in for the Baidu Search SDK's WalkingRouteResult (not served here): the routes a plan found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines = new ArrayList<>();

    WalkingRouteResult(ERRORNO error, WalkingRouteLine line) {
        super(error);
        if (line != null) {
            routeLines.add(line);
        }
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
