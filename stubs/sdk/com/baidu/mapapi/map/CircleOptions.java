// Stand-in for the Baidu Map SDK's CircleOptions (not served here): the centre, radius and colours of a circle.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor;
    private Stroke stroke;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Circle(center, radius, fillColor, stroke);
    }
}
