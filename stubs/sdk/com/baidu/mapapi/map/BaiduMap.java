// Stand-in for the Baidu Map SDK's BaiduMap (not served here). Nothing is rendered: the map keeps the
// overlays, info window, status (centre and zoom), device position and listener it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays added since the last clear(), oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return myLocationConfiguration;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
