/*
 * Shows a route from the user's position to a destination passed as LocationBean extra "bean".
 * onCreate requests location permission, and onLocated geocodes the bean's address.
 * onTargetResolved copies the bean's name and address into targetInfo, shows the marker and starts
 * locating. The four travel buttons plan routes of types 1 to 4, and onRouteResult shows duration
 * and distance. The navigation button then calls routeByType.
 */
package map.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import app.util.log.JsonUtils;

import app.util.AppInfo;
import app.util.Logger;
import core.ui.bean.LocationBean;

import map.R;

/**
 * 单独百度导航，到目的地
 */
public class MMapActivity extends BaseMapActivity {

    private View msgLayout;
    private TextView msgTv,navigationTv;
    /**
     * Required; without it onCreate finishes before any location work starts.
     */
    protected LocationBean locationBean;


    @Override
    protected void onBarItemClick(int viewId) {
        // Target and current position are logged on every bar click, before the view id is
        // checked.
        Logger.logWithTag("目的地",JsonUtils.toJson(targetInfo));
        Logger.logWithTag("我的位置",JsonUtils.toJson(locationInfo));
        if (viewId==R.id.map_trip_small_car_rl){
            // Types 1 to 4 map to small car, big car, bike and walk; onRouteResult receives the
            // same numbers.
            planRouteToTarget(1);
        }else if (viewId==R.id.map_trip_big_car_rl){
            planRouteToTarget(2);
        }else if (viewId==R.id.map_trip_bike_rl){
            planRouteToTarget(3);
        }else if (viewId==R.id.map_trip_walk_rl){
            planRouteToTarget(4);
        }else if (viewId==R.id.map_navigation_tv){
            routeByType();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmap_activity,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"地图导航");
        mapView = (MapView) findViewById(R.id.map_view);

        msgLayout=findViewById(R.id.map_msg_rl);
        msgTv=(TextView)findViewById(R.id.map_msg_tv);
        navigationTv=(TextView)findViewById(R.id.map_navigation_tv);
        navigationTv.setOnClickListener(this);
        // Hidden until the first route result makes it visible.
        msgLayout.setVisibility(View.GONE);
        findViewById(R.id.map_trip_small_car_rl).setOnClickListener(this);
        findViewById(R.id.map_trip_big_car_rl).setOnClickListener(this);
        findViewById(R.id.map_trip_bike_rl).setOnClickListener(this);
        findViewById(R.id.map_trip_walk_rl).setOnClickListener(this);

        baiduMap = mapView.getMap();
        locationBean=(LocationBean) getSerializableExtra("bean");
        if (locationBean==null){
            Logger.logWithTag("BaseMapActivity","需要传入位置信息");
            finish();
            return;
        }
        onLocationReady();
    }

    @Override
    protected void onTargetResolved() {
        // The bean's address and name replace whatever the geocoder put into targetInfo.
        targetInfo.address = locationBean.address;
        targetInfo.name = locationBean.name;
        showTargetMarker();
        hideLoading();
        startLocating();
    }

    @Override
    protected void onLocated() {
        // Geocodes with type 1 and no known coordinate, so the target is found from the bean's
        // address and name alone.
        geocodeAddress(1, locationBean.getAddress(), locationBean.getName(), (LatLng) null);
    }

    @Override
    protected void onLocationReady() {
        requestLocationPermission();
    }

    @Override
    protected void onRouteResult(int type, int distance, int duration) {
        // Only type 2 hides the navigation button; an unknown type leaves its visibility
        // unchanged.
        switch (type) {
            case 1:
                navigationTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                navigationTv.setVisibility(View.GONE);
                break;
            case 3:
                navigationTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                navigationTv.setVisibility(View.VISIBLE);
                break;
        }
        // Truncates to two decimals instead of rounding: 12345 m gives 1234 hundredths, so
        // 12.34 km. 999 m shows 0.99.
        int in=distance / 10;
        double km=(double)in;
        msgLayout.setVisibility(View.VISIBLE);
        // For example, 3725 s and 12345 m give "1小时2分钟    12.34公里". An exact kilometre prints as a
        // double, so 12000 m shows "12.0公里".
        msgTv.setText(formatDuration(duration)+ "    " + km / 100 + "公里");
        final Point point = new Point();
        // Zoom controls sit 45 dp from the map's right edge and 170 dp from its bottom. They are
        // recomputed from the map's current size on each result.
        point.set((int) (mapView.getWidth() - AppInfo.getInstance().dpToPx(45)), (int) (mapView.getHeight() - AppInfo.getInstance().dpToPx(170)));
        mapView.setZoomControlsPosition(point);
    }

    /**
     * Splits seconds into days, hours and minutes, drops leftover seconds and omits zero units.
     * For example, 3725 gives "1小时2分钟", 90061 gives "1天1小时1分钟", and 3605 gives "1小时". Anything
     * under 60 gives "1分钟".
     */
    private String formatDuration(int duration) {
        final int sec = duration % 60;

        duration /= 60;
        final int min = duration % 60;

        duration /= 60;
        final int hour = duration % 24;

        duration /= 24;
        final int day = duration;

        String time = "";


        if (day > 0) time += day + "天";
        if (hour > 0) time += hour + "小时";
        if (min > 0) time += min + "分钟";
        if (TextUtils.isEmpty(time)) time = "1分钟";
        return time;
    }
}
