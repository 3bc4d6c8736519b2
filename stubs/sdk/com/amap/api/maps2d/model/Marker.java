// Stand-in for AMap 2D's Marker (not on the class path here): a marker kept on the map.
package com.amap.api.maps2d.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private boolean visible = true;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
