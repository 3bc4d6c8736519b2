// Stand-in for Baidu's transit route overlay (map overlay utilities, not served here): see RouteOverlay.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay {
    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(TransitRouteLine line) {
        routeLine = line;
    }
}
