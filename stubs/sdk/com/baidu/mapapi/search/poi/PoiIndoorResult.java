// Stand-in for the Baidu Search SDK's PoiIndoorResult (not served here): a result type the code receives but never reads.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
    PoiIndoorResult(ERRORNO error) {
        super(error);
    }
}
