// Stand-in for Baidu's walking route overlay (map overlay utilities, not served here): see RouteOverlay.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay extends RouteOverlay {
    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        routeLine = line;
    }
}
