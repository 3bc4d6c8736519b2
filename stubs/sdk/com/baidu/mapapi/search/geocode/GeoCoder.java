// Stand-in for the Baidu Search SDK's GeoCoder (not served here). There is no address database: every
// look-up answers RESULT_NOT_FOUND, on the main thread after the call.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchAnswer;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        OnGetGeoCoderResultListener target = listener;
        SearchAnswer.post(() -> {
            if (target != null) {
                target.onGetGeoCodeResult(new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener target = listener;
        SearchAnswer.post(() -> {
            if (target != null) {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
