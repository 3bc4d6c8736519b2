// Stand-in for the Baidu Search SDK's PoiDetailSearchResult (not served here): the details found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiDetailInfo> poiDetailInfoList = new ArrayList<>();

    PoiDetailSearchResult(ERRORNO error) {
        super(error);
    }

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return poiDetailInfoList;
    }
}
