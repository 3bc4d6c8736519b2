// Stand-in for the Baidu Search SDK's GeoCoder (not served here). A geocode finds the place of the stand-in's
// place database (core.Places) whose address the option's city and address name, or that holds them; else it
// answers RESULT_NOT_FOUND. Reverse geocoding finds nothing. Answers come on the main thread after the call.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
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
        String text = (option.city == null ? "" : option.city) + (option.address == null ? "" : option.address);
        LatLng found = null;
        for (String[] place : Places.all()) {
            if (found == null && !text.isEmpty() && (text.contains(place[0]) || place[0].contains(text))) {
                found = Places.at(place);
            }
        }
        LatLng location = found;
        SearchAnswer.post(() -> {
            if (target != null) {
                target.onGetGeoCodeResult(new GeoCodeResult(location == null
                        ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, location));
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
