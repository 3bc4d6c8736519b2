// Stand-in for AMap 2D's Polyline (not on the class path here): a line kept on the map.
package com.amap.api.maps2d.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private boolean visible = true;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
