// Stand-in for the Baidu Map SDK's MapView (not served here): a plain view holding the map's state (see
// BaiduMap); it draws no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private Point zoomControlsPosition;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setZoomControlsPosition(Point point) {
        zoomControlsPosition = point;
    }

    public Point getZoomControlsPosition() {
        return zoomControlsPosition;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }
}
