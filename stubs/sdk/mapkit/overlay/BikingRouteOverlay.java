// Stand-in for Baidu's biking route overlay (map overlay utilities, not served here): see RouteOverlay.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

public class BikingRouteOverlay extends RouteOverlay {
    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BikingRouteLine line) {
        routeLine = line;
    }
}
