// Stand-in for the POI overlay of Baidu's map overlay utilities (not served here): it keeps the search
// result it is given. The stand-in places carry no position, so no marker is drawn and none is tapped.
package mapkit.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap baiduMap;
    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult result) {
        poiResult = result;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    public BitmapDescriptor getPoiIcon(int index) {
        return null;
    }

    public boolean onPoiClick(int index) {
        return false;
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
