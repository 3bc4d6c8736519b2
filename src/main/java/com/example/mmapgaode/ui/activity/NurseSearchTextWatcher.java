/*
 * Restarts the activity's POI search from the search box after every edit; the first two callbacks
 * do nothing.
 */
package com.example.mmapgaode.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

class NurseSearchTextWatcher implements TextWatcher {
    final NurseServiceAddressGActivity activity;

    NurseSearchTextWatcher(NurseServiceAddressGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit, including clearing the box, replaces the query and PoiSearch with a new search
     * on the trimmed text. It has no distance bound, and its results reach the activity's
     * onPoiSearched only while its query is still the latest one.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the activity's search box, which this watcher is attached to, instead of the
        // Editable argument.
        String trim = activity.searchEdit.getText().toString().trim();
        activity.searchQuery=new PoiSearch.Query(trim, "", activity.cityCode);
        // Up to 100 results, first page only, in the same city as the initial search.
        activity.searchQuery.setPageSize(100);
        activity.searchQuery.setPageNum(1);
        try {
            // Privacy consent is recorded before creating PoiSearch, as in the activity's initial
            // search.
            ServiceSettings.updatePrivacyShow(activity, true, true);
            ServiceSettings.updatePrivacyAgree(activity, true);
            activity.poiSearch = new PoiSearch(activity, activity.searchQuery);
            // Captured so a late reply can be recognised: if the reply for "a" arrives after "ab"
            // was typed, searchQuery no longer equals it and the reply is dropped.
            final PoiSearch.Query query = activity.searchQuery;
            activity.poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (query == activity.searchQuery) {
                        activity.onPoiSearched(poiResult, i);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    // Single-item results are forwarded without that check.
                    activity.onPoiItemSearched(poiItem, i);
                }
            });
            activity.poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }
}
