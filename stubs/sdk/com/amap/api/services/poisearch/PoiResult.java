// Stand-in for AMap search's PoiResult (not on the class path here): the places a search found, with the
// cities and keywords it suggests instead.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.List;

public final class PoiResult {
    private final ArrayList<PoiItem> pois = new ArrayList<>();
    private final List<SuggestionCity> suggestionCitys = new ArrayList<>();
    private final List<String> suggestionKeywords = new ArrayList<>();

    PoiResult() {
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<SuggestionCity> getSearchSuggestionCitys() {
        return suggestionCitys;
    }

    public List<String> getSearchSuggestionKeywords() {
        return suggestionKeywords;
    }
}
