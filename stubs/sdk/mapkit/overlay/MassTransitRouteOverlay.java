// Stand-in for Baidu's mass transit route overlay (map overlay utilities, not served here): see RouteOverlay.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

public class MassTransitRouteOverlay extends RouteOverlay {
    private boolean sameCity;

    public MassTransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(MassTransitRouteLine line) {
        routeLine = line;
    }

    /** Within one city the route is drawn as city transit, across cities as intercity legs. */
    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }
}
