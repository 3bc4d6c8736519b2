// Stand-in for the Baidu Search SDK's MassTransitRouteResult (not served here): the routes a plan found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    private final List<MassTransitRouteLine> routeLines = new ArrayList<>();
    private TransitResultNode origin;
    private TransitResultNode destination;

    MassTransitRouteResult(ERRORNO error, MassTransitRouteLine line) {
        super(error);
        if (line != null) {
            routeLines.add(line);
        }
    }

    /** The start of the routes, with its city; null when nothing was found. */
    public TransitResultNode getOrigin() {
        return origin;
    }

    /** The end of the routes, with its city; null when nothing was found. */
    public TransitResultNode getDestination() {
        return destination;
    }

    public List<MassTransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
