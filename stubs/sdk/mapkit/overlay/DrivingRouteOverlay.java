// Stand-in for Baidu's driving route overlay (map overlay utilities, not served here): see RouteOverlay.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay {
    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        routeLine = line;
    }
}
