// Stand-in for the Baidu Search SDK's PoiSearch (not served here). There is no place database: every search
// answers RESULT_NOT_FOUND with no places, on the main thread after the call.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchAnswer;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        OnGetPoiSearchResultListener target = listener;
        SearchAnswer.post(() -> {
            if (target != null) {
                target.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        OnGetPoiSearchResultListener target = listener;
        SearchAnswer.post(() -> {
            if (target != null) {
                target.onGetPoiDetailResult(new PoiDetailSearchResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
            }
        });
        return true;
    }
}
