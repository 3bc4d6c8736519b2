// Stand-in for the Baidu Search SDK's IndoorRouteResult (not served here): a result type the code ignores.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
    IndoorRouteResult(ERRORNO error) {
        super(error);
    }
}
