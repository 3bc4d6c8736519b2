// Stand-in for AMap search's PoiItem (not on the class path here): one place a search found.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    /**
     * No setter fills adCode, businessArea or direction here, so their getters give null; AMap's
     * PoiItem has setters for them.
     */
    private String adCode;
    private String businessArea;
    private String direction;
    private int distance = -1;
    private IndoorData indoorData;
    private List<SubPoiItem> subPois = new ArrayList<>();

    /**
     * The id argument is ignored here, unlike AMap's PoiItem, which keeps it as the place's id.
     */
    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getDirection() {
        return direction;
    }

    public int getDistance() {
        return distance;
    }

    public IndoorData getIndoorData() {
        return indoorData;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }

    /** The place's name. */
    @Override
    public String toString() {
        return title;
    }
}
