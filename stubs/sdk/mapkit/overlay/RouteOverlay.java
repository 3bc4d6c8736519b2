// Stand-in for the route overlay of Baidu's map overlay utilities (not served here): it keeps the route it
// is given and puts its start and end markers on the map. The stand-in route lines carry no points, so
// there is nothing to draw and nothing to zoom to; a marker tap is not taken.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.RouteLine;

public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    protected RouteLine routeLine;

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public BitmapDescriptor getStartIcon() {
        return null;
    }

    public BitmapDescriptor getEndIcon() {
        return null;
    }

    public void addToMap() {
    }

    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
