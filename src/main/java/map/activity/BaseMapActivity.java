/*
 * Hosts a map screen: it finds the device's own position once, turns accelerometer and
 * magnetometer readings into a heading on the my-location marker, resolves a target address to
 * coordinates, searches for places around that target, plans routes in five modes and hands
 * driving guidance to an installed map app. Data flows through two shared fields. locationInfo is
 * filled by the location listener and read by the compass, route planning and navigation.
 * targetInfo is filled by forward geocoding and read by place search, the target marker and route
 * planning. Work is asynchronous and ordered: startLocating leads through the permission callback
 * to onLocated, geocodeAddress leads to onTargetResolved, and searchPoi, planRouteToTarget and
 * routeByType need those results first. Subclasses react through the empty hooks onLocated,
 * onTargetResolved and onRouteResult.
 */
package map.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import map.receive.BDSDKInitReceiver;
import app.resource.DrawableIds;
import app.resource.StringIds;
import app.navigation.NavigateManager;
import mapkit.overlay.BikingRouteOverlay;
import mapkit.overlay.DrivingRouteOverlay;
import mapbase.location.LocationInfo;
import mapkit.overlay.MassTransitRouteOverlay;
import mapbase.location.NaviTarget;
import mapkit.overlay.PoiOverlay;
import mapkit.overlay.RouteOverlay;
import mapkit.overlay.TransitRouteOverlay;
import mapkit.overlay.WalkingRouteOverlay;
import app.navigation2.NavigationAppDialog;

public class BaseMapActivity extends ActionBarBaseActivity {

    /**
     * Receives the activity's pause, resume and destroy calls when it is non-null, so the map view
     * follows the activity lifecycle.
     */
    protected MapView mapView;

    /**
     * Target of every marker, overlay, camera move and my-location update in this class; route and
     * place results call clear on it, which removes whatever was drawn before.
     */
    protected BaiduMap baiduMap;

    /**
     * locationInfo 为本机定位信息；
     * targetInfo 为目标地址经地理编码得到的位置
     */
    protected LocationInfo locationInfo, targetInfo;

    /**
     * Obtained in onCreate and used without a null check in onResume and onDestroy.
     */
    private SensorManager sensorManager;
    /**
     * Looked up on the first onResume and then cached for later resumes.
     */
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * A new client is built inside initLocation each time the permission callback reports status
     * 0.
     */
    private LocationClient locationClient;
    /**
     * True from the moment the location client is started until its first callback arrives;
     * requestLocationPermission returns early while it is set, so repeated requests do not start a
     * second client.
     */
    private boolean locating;

    private SuggestionSearch suggestionSearch;
    /**
     * Package-private and created lazily by searchPoi; PoiClickOverlay also uses it to request
     * details for a tapped place.
     */
    PoiSearch poiSearch;
    private GeoCoder geoCoder;
    private RoutePlanSearch routePlanSearch;

    /**
     * Code of the last route result that was drawn: 1 driving, 2 transit or same-city mass
     * transit, 3 biking, 4 walking, 5 cross-city mass transit. routeByType reads it to pick a
     * navigation path.
     */
    private int routeType;

    /**
     * Last route overlay built by RoutePlanResultListener; zoomToDistance calls addToMap on it
     * without a null check, so it must only run after a route result has arrived.
     */
    private RouteOverlay currentOverlay;

    /**
     * Permission results come back through PermissionResultCallback, which starts the actual
     * location request.
     */
    protected void requestLocationPermission() {

        if (locating) return;

        PermissionHelper.getInstance().requestPermissionsWithCallback(this,
                new PermissionResultCallback(), REQUEST_LOCATION_PERMISSIONS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initLocation() {
        // 初始化定位客户端
        locationClient = new LocationClient(getApplicationContext());
        // The listener is attached before any option is set, so results of the later start call
        // reach LocationReceiver.
        locationClient.registerLocationListener(new LocationReceiver());

        LocationClientOption option = new LocationClientOption();
        // Address, description, device direction and nearby POIs are requested because
        // LocationReceiver copies each of them into LocationInfo, and a fix without a city is
        // rejected there.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);

        option.setNeedDeviceDirect(true);
        option.setIsNeedLocationPoiList(true);

        // Sets the coordinate type to bd09ll, matching the BD09LL type given to the SDK in
        // initMapSdk. Changing one without the other puts fixes in the wrong place on the
        // map.
        configureLocationOption(option);
        locationClient.setLocOption(option);
    }

    /**
     * Passed to the permission helper and handed back as requestCode, which onPermissionState does
     * not read.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 903;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before the map SDK is set up, because onResume and onDestroy depend on it.
        sensorManager = (SensorManager) getSystemService(
                Context.SENSOR_SERVICE);
        // Runs on every creation of the activity, before any map view is used.
        initMapSdk();
    }

    // 初始化百度地图 SDK 并注册初始化结果广播
    protected void initMapSdk() {
        SDKInitializer.initialize(getApplicationContext());
        // Must follow initialize; BD09LL here matches the "bd09ll" coordinate type that
        // configureLocationOption gives to the location client.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // Paired with the unregister call at the end of onDestroy.
        BDSDKInitReceiver.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view may never have been created, so every forwarded call is guarded.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // Listeners registered in onResume stay registered through onPause; only this call removes
        // them.
        sensorManager.unregisterListener(compassListener);

        BDSDKInitReceiver.getInstance().unregister(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mapView != null) {
            mapView.onResume();
        }

        // getDefaultSensor returns null on a device that lacks the sensor.
        if (accelerometer == null) {
            accelerometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (magnetometer == null) {
            magnetometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }

        // 向传感器注册监听函数
        sensorManager.registerListener(compassListener, accelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        // The accelerometer is sampled at game rate and the magnetometer at UI rate; both feed the
        // same CompassListener, which tells them apart by sensor type.
        sensorManager.registerListener(compassListener, magnetometer,
                SensorManager.SENSOR_DELAY_UI);
    }


    public void reloadMap() {
        // Delegates entirely to initView.
        initView();
    }

    // 显示目标位置标记并居中
    protected void showTargetMarker() {

        // Requires targetInfo and its latLng to be set, which happens in
        // GeoCodeResultListener.onGetGeoCodeResult.
        LatLng latLng = targetInfo.latLng;

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(latLng)
                        .zoom(18).build());
        // The camera moves to the target at zoom 18 before clear runs; clear removes earlier route
        // and place overlays but keeps this camera state.
        baiduMap.setMapStatus(mapStatusUpdate);

        //目标位置标记
        baiduMap.clear();
        MarkerOptions option = new MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(DrawableIds.icon_tag));
        baiduMap.addOverlay(option);

        // Recenters on the same point without changing the zoom that was set above.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * Radius in meters, shared by the nearby place search and the circle in addMarkerAndCircle, so
     * the drawn circle marks the searched area.
     */
    private int searchRadius = 2000;//检索的半径

    /**
     * 根据距离（米）设置地图缩放等级
     */
    protected void zoomToDistance(double distance) {
        // Redraws the current route overlay before zooming, so a route result must have arrived
        // before this runs.
        currentOverlay.addToMap();
        Logger.logWithTag("BaseMapActivity", String.valueOf(distance));
        // Each upper bound is inclusive and the first match wins: exactly 20 m gives 21, 250 m
        // gives 18, 5000 m gives 15, 13000 m gives 14, and anything over 9E06 falls through to
        // zoom 1.
        if (distance <= 20.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(21.0F));
            return;
        }
        if (distance <= 100.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(20.0F));
            return;
        }
        if (distance <= 150.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19.0F));
            return;
        }
        if (distance <= 300.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0F));
            return;
        }
        if (distance <= 600.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0F));
            return;
        }
        if (distance <= 900.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0F));
            return;
        }
        // The band is much wider here: every distance above 900 m and up to 12000 m gets the same
        // zoom 15.
        if (distance <= 12000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0F));
            return;
        }
        if (distance <= 15000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0F));
            return;
        }
        if (distance <= 20000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13.0F));
            return;
        }
        if (distance <= 40000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12.0F));
            return;
        }
        if (distance <= 80000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(11.0F));
            return;
        }
        if (distance <= 160000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(10.0F));
            return;
        }
        if (distance <= 300000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(9.0F));
            return;
        }
        if (distance <= 600000.0) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(8.0F));
            return;
        }
        if (distance <= 1E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(7.0F));
            return;
        }
        if (distance <= 2E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(6.0F));
            return;
        }
        if (distance <= 4E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(5.0F));
            return;
        }
        if (distance <= 5E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(4.0F));
            return;
        }
        if (distance <= 7E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(3.0F));
            return;
        }
        if (distance <= 9E06) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(2.0F));
            return;
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(1.0F));
    }

    /**
     * 以目标位置为中心查询附近poi
     *
     * @param key
     */
    protected void searchPoi(String key) {
        // Created on first use and reused; the result listener is attached only once.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener());
        }
        // Centered on targetInfo.latLng, so forward geocoding must have filled targetInfo first;
        // results come sorted nearest first, on page 0, within searchRadius, and arrive in
        // PoiSearchResultListener.onGetPoiResult.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption().keyword(key)
                .sortType(PoiSortType.distance_from_near_to_far).location(targetInfo.latLng)
                .radius(searchRadius).pageNum(0);
        // 发起poi周边检索请求
        poiSearch.searchNearby(poiNearbySearchOption);
    }

    /**
     * poi图层
     */
    private class PoiClickOverlay extends PoiOverlay {

        PoiClickOverlay(BaiduMap baiduMap) {
            // Built by onGetPoiResult, which also makes it the map's marker click listener, so
            // taps on the drawn places reach onPoiClick.
            super(baiduMap);
        }


        @Override
        public BitmapDescriptor getPoiIcon(int index) {
            // While showCustomIcons is true, every place gets the same tag icon whatever its
            // index; otherwise the icon comes from the base overlay.
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_tag);
            }
            return super.getPoiIcon(index);
        }

        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            // The index refers to the list held in the overlay's own PoiResult, set in
            // onGetPoiResult.
            PoiInfo poiInfo = getPoiResult()
                    .getAllPoi().get(index);
            // The place's uid starts a detail search; its answer is handled by
            // onGetPoiDetailResult(PoiDetailSearchResult), which shows name and address as a
            // toast.
            poiSearch.searchPoiDetail((new PoiDetailSearchOption())
                    .poiUid(poiInfo.uid));
            // Returning true marks the tap as handled.
            return true;
        }
    }

    /**
     * 步行 拓展的图层
     */
    private class WalkingRouteOverlayImpl extends WalkingRouteOverlay {

        /**
         * This class and the four route overlays after it share one pattern: while showCustomIcons
         * is true they draw the start and end icons, and otherwise they return null for both.
         */
        public WalkingRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            // icon_st marks the route start; getEndIcon uses icon_en for the end.
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_en);
            }
            return null;
        }

    }

    /**
     * 驾车 拓展的图层
     */
    private class DrivingRouteOverlayImpl extends DrivingRouteOverlay {

        /**
         * Built in onGetDrivingRouteResult and kept as currentOverlay.
         */
        public DrivingRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_en);
            }
            return null;
        }
    }

    /**
     * 骑车 拓展的图层
     */
    private class BikingRouteOverlayImpl extends BikingRouteOverlay {

        /**
         * Built in onGetBikingRouteResult and kept as currentOverlay.
         */
        public BikingRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_en);
            }
            return null;
        }
    }

    /**
     * 公交 拓展的图层
     */
    private class TransitRouteOverlayImpl extends TransitRouteOverlay {

        /**
         * Built in onGetTransitRouteResult and kept as currentOverlay.
         */
        public TransitRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_en);
            }
            return null;
        }

    }

    /**
     * 综合公共交通 拓展的图层
     */
    private class MassTransitRouteOverlayImpl extends MassTransitRouteOverlay {

        /**
         * Built in onGetMassTransitRouteResult, which also tells it whether start and end lie in
         * the same city.
         */
        public MassTransitRouteOverlayImpl(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getEndIcon() {
            if (showCustomIcons) {
                return BitmapDescriptorFactory
                        .fromResource(DrawableIds.icon_en);
            }
            return null;
        }
    }

    /**
     * Read by all six overlay subclasses; nothing in this class assigns it after initialization.
     */
    boolean showCustomIcons = true;//自定义图标

    //定位结果监听器
    class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Cleared before any check, so a failed fix still lets requestLocationPermission run
            // again.
            locating = false;

            // location==null时，定位失败
            if (location == null) {

                Logger.logWithTag("------", "定位监听-定位失败");

                // A null fix shows the empty view with a failure text and leaves the locationInfo
                // field unchanged.
                showEmptyWithText(true, "获取位置失败", true);
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);

            String addr = location.getAddrStr();
            location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String dist = location.getDistrict();
            String street = location.getStreet();
            String location_describe = location.getLocationDescribe();
            List<Poi> locationPoiList = location.getPoiList();

            // This local shadows the field and is only published after the city check below, so a
            // rejected fix keeps the previous value, which may be null.
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.province = province;
            locationInfo.city = city;
            locationInfo.district = dist;
            locationInfo.street = street;
            locationInfo.locationDescribe = location_describe;
            locationInfo.address = addr;
            locationInfo.latLng = latLng;
            locationInfo.poiList = locationPoiList;
            // The accuracy radius and the direction are later fed into MyLocationData by both
            // updateMyLocation and the compass listener.
            locationInfo.radius = location.getRadius();//定位结果的半径，单位是米
            locationInfo.direction = location.getDirection();//返回方向

            // A fix without a city counts as a failure: it shows a toast and the empty view, and
            // onLocated is not called.
            if (TextUtils.isEmpty(city)) {
                ToastUtil.showToast("定位失败");
                Logger.logWithTag("------", "定位监听-定位失败");

                showEmptyWithText(true, "获取位置失败", true);
                return;
            }

            BaseMapActivity.this.locationInfo = locationInfo;
            // The base onLocated does nothing, so drawing the position, for example through
            // updateMyLocation, is up to the subclass.
            BaseMapActivity.this.onLocated();
        }

    }

    /** Own-position locating: the first fix is requested, later the known position is shown. */
    protected void startLocating() {
        // With no position yet, the request goes through the permission flow and arrives later in
        // LocationReceiver; with a known position, it is redrawn at once.
        if (locationInfo == null) {
            requestLocationPermission();
        } else {
            updateMyLocation();
        }
    }

    /** The screen has what it needs to start its map work; subclasses say what that is. */
    protected void onLocationReady() {
    }

    //定位成功后回调，由子类重载
    protected void onLocated() {

    }

    //监听传感器呈现结果
    private CompassListener compassListener = new CompassListener();

    /**
     * Combines the last accelerometer and magnetometer readings into an azimuth, writes it into
     * locationInfo.direction, and resends the my-location data when the heading has moved by at
     * least 3 degrees.
     */
    class CompassListener implements SensorEventListener {
        private float[] accelerometerValues;
        private float[] magneticValues;
        /**
         * Degrees in the range -180 to 180 from getOrientation; this signed value is the one sent
         * to the map as the direction.
         */
        private float azimuth;// 方向角
        /**
         * Updated only when the map is refreshed, so the 3-degree threshold is measured from the
         * last drawn heading: 0, then 2, then 4 refreshes at 4.
         */
        private float lastAzimuth;// 记录上次更新定位数据时的方向角
        /**
         * -1 means no orientation has been computed yet; onSensorChanged does nothing past that
         * check until it changes.
         */
        private float bearing = -1;//换算为 0~360 的方位角

        private CompassListener() {
            // Both arrays start as null, so updateOrientation waits until each sensor has reported
            // once.
            initSensors();
        }

        /** The compass starts with no readings; the sensors themselves are looked up in onResume. */
        private void initSensors() {
            accelerometerValues = null;
            magneticValues = null;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /*
         * 加速度传感器与地磁传感器共同计算设备方向
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events are dropped until a fix exists, because the handler writes
            // locationInfo.direction and reads locationInfo.latLng and locationInfo.radius.
            if (locationInfo == null) return;
            // 判断event的类型是加速度还是地磁
            int type = event.sensor.getType();
            switch (type) {
                case Sensor.TYPE_ACCELEROMETER:
                    accelerometerValues = event.values;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magneticValues = event.values;
                    break;
            }

            // Recomputed after each event of either type, using the latest reading from the other
            // sensor.
            updateOrientation();

            // An azimuth of exactly 0 leaves bearing unchanged, so bearing can stay -1 even after
            // both sensors have reported.
            if (bearing == -1) {
                return;
            }

            // The assignment stores the new azimuth in locationInfo.direction before the
            // comparison, so the stored direction changes even when the map is not refreshed.
            float absAzimuth = Math.abs(locationInfo.direction = azimuth);
            // Only magnitudes are compared, so a swing from -10 to 10 counts as no change, while
            // 10 to 14 gives 4 and passes.
            if (Math.abs(absAzimuth - Math.abs(lastAzimuth)) < 3) {
                return; // 方向变化小于 3 度时不更新
            }

            lastAzimuth = azimuth;

            LatLng latLng = locationInfo.latLng;
            // The stored position and accuracy are sent again with the new direction, which moves
            // the marker's heading without a new fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(locationInfo.radius).direction(locationInfo.direction).latitude(latLng.latitude)
                    .longitude(latLng.longitude).build();
            baiduMap.setMyLocationData(locData);

        }

        /**
         * 获取设备方向角
         */
        private void updateOrientation() {
            // getRotationMatrix needs both a gravity and a geomagnetic vector.
            if (accelerometerValues == null || magneticValues == null) {
                return;
            }
            // 存放方向角的数组
            float[] values = new float[3];
            // 存放旋转数据的数组
            float[] R = new float[9];
            // The boolean result only goes to logSensor; the orientation is read from the matrix
            // either way.
            boolean b = SensorManager.getRotationMatrix(R, null,
                    accelerometerValues, magneticValues);

            logSensor("传感器", b);

            // values[0] receives the azimuth in radians between -π and π, and the next line
            // converts it to degrees.
            SensorManager.getOrientation(R, values);
            // 转换成角度，范围 -180~180
            values[0] = (float) Math.toDegrees(values[0]);

            String angle = "";

            // The labels split the circle into 10-degree sectors centered on each cardinal
            // direction and wider sectors between them; for example, 90 lands in the 85 to 95
            // sector labelled due east. They are only logged.
            if (values[0] >= -5f && values[0] < 5f) {
                angle = "正北";
            } else if (values[0] >= 5f && values[0] < 85f) {
                angle = "东北";
            } else if (values[0] >= 85f && values[0] <= 95f) {
                angle = "正东";
            } else if (values[0] >= 95f && values[0] < 175f) {
                angle = "东南";
            } else if ((values[0] >= 175f && values[0] <= 180f) || (values[0] >= -180f && values[0] < -175f)) {
                angle = "正南";
            } else if (values[0] >= -175f && values[0] < -95f) {
                angle = "西南";
            } else if (values[0] >= -95f && values[0] < -85f) {
                angle = "正西";
            } else if (values[0] >= -85f && values[0] < -5f) {
                angle = "西北";
            }

            azimuth = values[0];

            // A positive azimuth is already a 0 to 360 bearing.
            if (azimuth > 0) {
                bearing = azimuth;
            }

            if (azimuth < 0) {
                // A negative azimuth is shifted by 360: -90 becomes 270.
                bearing = 180 + azimuth + 180;//负角度换算到 180~360
            }

            logSensor("传感器", values[0] + "");
            logSensor("传感器", "计算出来的方位角＝" + bearing);

            logSensor("传感器", angle);
        }

    }

    /**
     * The body is empty, so every logSensor call has no effect.
     */
    private void logSensor(String tag, Object value) {
    }

    /**
     * 路线规划
     *
     * @param type
     * @param from
     * @param to
     * @param cityId
     */
    protected void planRoute(int type, LatLng from, LatLng to, String cityId) {
        // Both ends are given as coordinates; cityId is only used by the transit search, type 2.
        PlanNode fromNode = PlanNode.withLocation(from);
        PlanNode toNode = PlanNode.withLocation(to);

        // Created once, with one listener that handles all five route kinds; results arrive
        // asynchronously in RoutePlanResultListener.
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();

            // 创建路线检索监听者
            OnGetRoutePlanResultListener routePlanResultListener = new RoutePlanResultListener();
            // 设置路线检索监听者
            routePlanSearch
                    .setOnGetRoutePlanResultListener(routePlanResultListener);
        }

        // A type outside 1 to 5 sends no request, and no callback follows.
        switch (type) {
            case 1: {
                // 驾车路线规划
                routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromNode).to(toNode));
                break;
            }
            case 2: {
                // 公交路线规划
                routePlanSearch.transitSearch(new TransitRoutePlanOption().from(fromNode).city(cityId).to(toNode));
                break;
            }
            case 3: {
                // 骑车路线规划
                routePlanSearch.bikingSearch(new BikingRoutePlanOption().from(fromNode).to(toNode));
                break;
            }
            case 4: {
                // 步行路线规划
                routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(fromNode).to(toNode));
                break;
            }
            case 5: {
                // 综合公共交通路线规划
                routePlanSearch.masstransitSearch(new MassTransitRoutePlanOption().from(fromNode).to(toNode));
                break;
            }
        }
    }


    //路线规划结果监听器
    class RoutePlanResultListener implements OnGetRoutePlanResultListener {

        // 处理骑车路线规划结果
        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
            // Any result other than NO_ERROR shows a "no result" toast and stops here; the four
            // other handlers start the same way.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.log("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<BikingRouteLine> routeLines = result.getRouteLines();
                // An empty route list is only logged and leaves the map unchanged.
                if (routeLines.size() == 0) {
                    Logger.log("没有路");
                    return;
                }
                // 移除之前路线 标记 等
                baiduMap.clear();

                // Only the first returned route line is shown and measured.
                BikingRouteLine routeLine = routeLines.get(0);

                // 对图层拓展 为了替换 起点|终点显示
                BikingRouteOverlay bikingRouteOverlay = new BikingRouteOverlayImpl(baiduMap);
                // Stored so that zoomToDistance can draw this overlay again later.
                currentOverlay = bikingRouteOverlay;

                // The overlay also becomes the map's marker click listener, replacing any overlay
                // set earlier.
                baiduMap.setOnMarkerClickListener(bikingRouteOverlay);

                bikingRouteOverlay.setData(routeLine);
                // 将路线添加至地图
                bikingRouteOverlay.addToMap();
                // Fits the camera to the drawn route; a later zoomToDistance call can override
                // this zoom.
                bikingRouteOverlay.zoomToSpan();

                int duration = routeLine.getDuration();//耗时
                int distance = routeLine.getDistance();//距离

                Logger.logWithTag("骑行", "距离：" + distance + " 时间：" + duration);

                routeType = 3;
                // Passes the route line's distance and duration unchanged; routeType is set first
                // so routeByType sees the same value.
                onRouteResult(routeType, distance, duration);
            }
        }

        // 处理驾车路线规划结果
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.log("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<DrivingRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.log("没有路");
                    return;
                }

                // Clears the previous route, place and target markers before drawing.
                baiduMap.clear();

                // 获取一个方案
                DrivingRouteLine routeLine = routeLines.get(0);
                // 对图层拓展
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlayImpl(baiduMap);
                currentOverlay = drivingRouteOverlay;

                baiduMap.setOnMarkerClickListener(drivingRouteOverlay);

                drivingRouteOverlay.setData(routeLine);
                // 将路线添加至地图
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();

                // Driving is recorded as 1, the value routeByType sends to startDrivingNavigation.
                routeType = 1;
                int duration = routeLine.getDuration();//耗时
                int distance = routeLine.getDistance();//距离

                Logger.logWithTag("自驾", "距离：" + distance + " 时间：" + duration);

                onRouteResult(routeType, distance, duration);
            }
        }

        // 处理综合公共交通路线规划结果
        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.log("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<MassTransitRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.log("没有路");
                    return;
                }

                // 清除地图上已有路线
                baiduMap.clear();

                MassTransitRouteOverlay overlay = new MassTransitRouteOverlayImpl(baiduMap);
                // 设置图层监听
                baiduMap.setOnMarkerClickListener(overlay);
                currentOverlay = overlay;

                // 设置路线信息
                MassTransitRouteLine data = routeLines.get(0);
                overlay.setData(data);
                overlay.setData(data);

                // The two cities' ids are compared as numbers; the same city records routeType 2,
                // shared with plain transit, and different cities record 5.
                if (result.getOrigin().getCityId() == result.getDestination().getCityId()) {
                    // 同城
                    overlay.setSameCity(true);
                    routeType = 2;
                } else {
                    // 跨城
                    overlay.setSameCity(false);
                    routeType = 5;
                }

                // 清除地图上已有路线
                baiduMap.clear();
                // 将路线添加至地图
                overlay.addToMap();
                // The overlay is added and zoomed only after the map has been cleared again.
                overlay.zoomToSpan();

                // Distance and duration come straight from the chosen line, with no logging.
                onRouteResult(routeType, data.getDistance(), data.getDuration());
            }
        }

        // 处理步行路线规划结果
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.log("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<WalkingRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.log("没有路");
                    return;
                }

                baiduMap.clear();

                // 设置路线并显示
                WalkingRouteLine walkingRouteLine = result.getRouteLines().get(0);
                WalkingRouteOverlay overlay = new WalkingRouteOverlayImpl(baiduMap);
                // 设置图层点击监听
                baiduMap.setOnMarkerClickListener(overlay);
                currentOverlay = overlay;

                overlay.setData(walkingRouteLine);
                overlay.addToMap();
                overlay.zoomToSpan();

                // Walking is recorded as 4, which routeByType maps to NavigateManager with mode
                // argument 0.
                routeType = 4;
                int duration = walkingRouteLine.getDuration();//耗时
                int distance = walkingRouteLine.getDistance();//距离

                Logger.logWithTag("步行", "距离：" + distance + " 时间：" + duration);

                onRouteResult(routeType, distance, duration);
            }
        }

        // 处理公交路线规划结果
        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }

            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                Logger.log("检索地址有歧义，请重新设置");
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<TransitRouteLine> routeLines = result.getRouteLines();
                if (routeLines.size() == 0) {
                    Logger.log("没有路");
                    return;
                }

                baiduMap.clear();

                TransitRouteLine transitRouteLine = routeLines.get(0);
                TransitRouteOverlay overlay = new TransitRouteOverlayImpl(baiduMap);
                // 设置图层点击监听
                baiduMap.setOnMarkerClickListener(overlay);
                currentOverlay = overlay;

                overlay.setData(transitRouteLine);
                overlay.addToMap();
                overlay.zoomToSpan();

                // Plain transit is recorded as 2, which routeByType treats as having no navigation
                // step.
                routeType = 2;
                int duration = transitRouteLine.getDuration();//耗时
                int distance = transitRouteLine.getDistance();//距离

                Logger.logWithTag("公交", "距离：" + distance + " 时间：" + duration);

                onRouteResult(routeType, distance, duration);
            }
        }

        //室内路线结果，不处理
        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

    }

    //路线规划成功后回调，由子类重载
    protected void onRouteResult(int routeType, int distance, int duration) {

    }

    /**
     * Forward mode: turns a city and an address into coordinates.
     */
    private static final int MODE_GEOCODER_1 = 1;//"地理编码";
    /**
     * Reverse mode: turns coordinates into an address; its result is not used.
     */
    private static final int MODE_GEOCODER_2 = 2;//"反地理编码";

    protected void geocodeAddress(int key, String city, String addr, LatLng latLng) {

        // Once a target is resolved, further calls return at once, so only the first target is
        // kept unless targetInfo is reset.
        if (targetInfo != null) return;

        // Created on first use with one listener; the destroy call is in onDestroy.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener geoCoderResultListener = new GeoCodeResultListener();
            geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        }

        // A key other than the two modes sends no request.
        switch (key) {
            case MODE_GEOCODER_1: {
                // 地理编码
                geoCoder.geocode(new GeoCodeOption().city(city)
                        .address(addr));
                break;
            }
            case MODE_GEOCODER_2: {
                // 反地理编码
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(latLng));

                break;
            }
        }
    }

    // 处理 地址编码/反编码 结果
    class GeoCodeResultListener implements OnGetGeoCoderResultListener {

        // 地理编码

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A failed lookup shows the empty view with the failure text and leaves targetInfo
            // null, so a later call can try again.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Logger.logWithTag("------", "检索-定位失败");

                showEmptyWithText(true, "获取位置失败", true);

                return;
            }
            // 地址编码结果
            LatLng latLng = result.getLocation();

            // Only latLng is filled, so other fields such as name keep their default values;
            // startDrivingNavigation reads targetInfo.name as the destination name.
            targetInfo = new LocationInfo();
            // 设置目标点
            targetInfo.latLng = latLng;

            // The hook runs before the log line, once targetInfo is ready for searchPoi,
            // showTargetMarker and planRouteToTarget.
            onTargetResolved();

            Logger.logWithTag("获取地理编码", "经度" + latLng.longitude + " 纬度" + latLng.latitude);
        }

        // 反地理编码，结果不处理
        @Override
        public void onGetReverseGeoCodeResult(
                ReverseGeoCodeResult result) {
            // Reverse geocoding results are ignored, whether they succeed or fail.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }

        }
    }

    //目标地址解析成功后回调，由子类重载
    protected void onTargetResolved() {

    }

    // 处理poi检索结果
    class PoiSearchResultListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult result) {
            // A missing result gives a toast; any other error is only logged; only NO_ERROR draws.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtil.showToast("抱歉，未找到结果");
                return;
            }
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                Logger.log("发生错误");
                return;
            }
            // Removes earlier routes and markers before the places are drawn.
            baiduMap.clear();

            // 1.通过处理结果 对图层拓展 设置点击事件监听
            PoiClickOverlay overlay = new PoiClickOverlay(baiduMap);
            // 设置图层点击监听
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result);// 2.设置结果数据
            // 3.添加到地图上
            overlay.addToMap();
            overlay.zoomToSpan();

            // searchMode starts at 2 and is not reassigned in this class, so the target marker and
            // its searchRadius circle are drawn over the places.
            if (searchMode == 2) {
                // 目标点用 Marker 和检索半径圆标出
                addMarker(targetInfo.latLng);
            }
        }

        /**
         * This older detail callback is left empty; details are handled by the
         * PoiDetailSearchResult overload below.
         */
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            // Shows one toast per non-null entry, each with its name and address.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.showToast("抱歉，未找到结果");
            } else {
                List<PoiDetailInfo> list = result.getPoiDetailInfoList();
                if (null == list || list.isEmpty()) {
                    ToastUtil.showToast("抱歉，检索结果为空");
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    PoiDetailInfo poi = list.get(i);
                    if (null != poi) {

                        ToastUtil.showToast(poi.getName() + ": " + poi.getAddress());
                    }

                }
            }
        }

        /**
         * Indoor place results are left unhandled.
         */
        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            // 室内检索结果，不处理
        }

    }

    class PermissionResultCallback implements PermissionHelper.Callback2 {

        public PermissionResultCallback() {
        }

        @Override
        public void onPermissionState(int status, int requestCode) {
            // Status 0 marks locating and starts a fresh single-fix client; status 3 shows the
            // manual-grant dialog; other statuses do nothing and leave locating false, so a later
            // request can try again.
            switch (status) {
                case 0: {
                    locating = true;

                    initLocation();
                    // The client is started right after initLocation, so the option and the
                    // listener are already in place.
                    locationClient.start();
                    break;
                }
                case 3:
                    // 需要手动去授权
                    PermissionHelper.getInstance().showPermissionDialog(1,
                            currentActivity, "您需要手动去授权，无此权限，无法保存名片");
                    break;
            }
        }

        /**
         * Coming back from the settings screen does not restart locating.
         */
        @Override
        public void onSettingsResult(boolean granted) {

        }
    }

    /**
     * 定位参数配置
     *
     * @param locationClientOption
     *            参数设置
     */
    private void configureLocationOption(
            LocationClientOption locationClientOption) {
        // 设置定位模式
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 定位间隔，0 表示只定位一次
        locationClientOption.setScanSpan(0);

        // 设置定位坐标系  百度经纬度坐标系 bd09ll
        locationClientOption.setCoorType("bd09ll");

        // Allows satellite fixes alongside network positioning for the high-accuracy mode set
        // above.
        locationClientOption.setOpenGps(true); // 打开gps
        // 打开定位结果回调触发
        locationClientOption.setLocationNotify(true);
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        // wifi缓存超时时长（毫秒）
        locationClientOption.setWifiCacheTimeOut(5 * 60 * 1000);
        // 不允许模拟位置
        locationClientOption.setEnableSimulateGps(false);
    }

    // 地图居中到当前定位点
    protected void centerOnLocation() {

        // Reads the field once, so a missing fix makes this a no-op.
        LocationInfo locationInfo = BaseMapActivity.this.locationInfo;
        if (locationInfo == null) {
            return;
        }

        LatLng latLng = locationInfo.latLng;

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        // Zoom 18 matches the level showTargetMarker uses for the target.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    //定位点显示为默认点标记的样式
    protected void updateMyLocation() {
        // No fix means nothing is drawn; startLocating calls this only when a position is already
        // known.
        LocationInfo locationInfo = this.locationInfo;

        if (locationInfo == null) {
            return;
        }
        //定位点的经纬度
        LatLng latLng = locationInfo.latLng;

        //第一次定位时居中到当前点
        if (firstLocate) {
            firstLocate = false;

            centerOnLocation();
        }

        // Enabled before the data is set, so the marker can be shown.
        baiduMap.setMyLocationEnabled(true);
        // 构造定位的数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(locationInfo.radius).direction(locationInfo.direction).latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);

        // 设置定位显示模式为普通模式
        MyLocationConfiguration loactionConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true /* 是否显示方向 */,
                null/* 使用默认图标 */);
        // NORMAL mode with direction shown and a null icon, the case the inline comments mark as
        // the default icon; the heading comes from locationInfo.direction, which the compass
        // listener keeps updating.
        baiduMap.setMyLocationConfiguration(loactionConfiguration);
    }

    private int darkColor = 0xff333333;
    private int lightColor = 0xff999999;
    /**
     * Cleared on the first updateMyLocation call.
     */
    private boolean firstLocate = true;//第一次定位
    /**
     * Only the value 2 adds the target marker and circle after a place search.
     */
    private int searchMode = 2;

    protected void addMarker(LatLng latLng) {
        // Always includes the search-radius circle.
        addMarkerAndCircle(latLng, true);
    }

    protected void addMarkerAndCircle(LatLng latLng, boolean addCircle) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(DrawableIds.icon_tag);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        baiduMap.addOverlay(markerOptions);

        // With addCircle false only the tag marker is added.
        if (!addCircle) return;

        // 以检索半径画圆
        CircleOptions circleOptions = new CircleOptions()
                .fillColor(0x40CCCCCC)
                .center(latLng)
                .stroke(new Stroke(2, -1))
                .radius(searchRadius);
        // Radius is searchRadius in meters, matching the area used by searchPoi.
        baiduMap.addOverlay(circleOptions);
    }


    /**
     * 选择已安装的地图应用 (百度-高德-腾讯)
     */
    protected void showMapAppChooser(NaviTarget naviTarget) {
        ArrayList<String> supported = new ArrayList<>();
        // An app counts as installed when its package's data directory exists; only apps found
        // this way are offered in the dialog.
        if (new File("/data/data/" + "com.baidu.BaiduMap").exists()) {
            supported.add("com.baidu.BaiduMap");
        }
        if (new File("/data/data/" + "com.autonavi.minimap").exists()) {
            supported.add("com.autonavi.minimap");
        }
        if (new File("/data/data/" + "com.tencent.map").exists()) {
            supported.add("com.tencent.map");
        }

        // With none of the three found, a toast asks for a map app and no dialog is shown.
        if (supported.size() == 0) {
            ToastUtil.showToast("请下载地图（百度，高德，腾讯）");
            return;
        }
        // The dialog and its RouteCallback are built on the first call and reused afterwards.
        if (mapAppPicker == null) {
            mapAppPicker = new NavigationAppDialog(this);
            mapAppPicker.setCallback(new RouteCallback(this, naviTarget));
        }

        // The visible choices are refreshed on every call from the current list of found apps.
        mapAppPicker.updateAppVisibility(supported);
        mapAppPicker.show(Gravity.BOTTOM);
    }

    void openMapNavigation(int selectedApp, NaviTarget target) {
        // Each case builds a view intent for a different URI scheme: 1 opens a geocoder view at
        // the target coordinates, 3 a route with origin name, destination name and coordinates,
        // and 2 a driving route plan; any other value starts nothing.
        switch (selectedApp) {
            case 1: {
                // 百度地图 地理编码
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse("baidumap://map/geocoder?location=" + target.latitude
                                + "," + target.longitude));
                startActivity(intent);

                break;
            }
            case 3: {
                // 出发地 sourceApplication 终点
                Intent intent = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("androidamap://route?sourceApplication="
                                + getString(StringIds.app_name) + "&slat=&slon=&sname=" + target.originName
                                + "&dlat=" + target.latitude + "&dlon=" + target.longitude + "&dname=" + target.destinationName
                                + "&dev=0&t=2"));
                startActivity(intent);// 跳转手机高德地图

                break;
            }
            case 2: {
                // 驾车路线
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse("qqmap://map/routeplan?type=drive&from="
                                + target.originName + "&fromcoord=" + ""/* 纬度,经度; */
                                + "&to=" + target.destinationName + "&tocoord=" + target.latitude
                                + "," + target.longitude + "&policy=0&referer="
                                + getString(StringIds.app_name)));
                startActivity(intent);// 跳转腾讯地图
                break;
            }
        }
    }

    private NavigationAppDialog mapAppPicker;

    protected void planRouteToTarget(int routeType) {
        //从当前定位点到目标地址规划路线

        LocationInfo locationInfo = this.locationInfo;
        // Both fields are copied into locals first, so the null check and the planRoute call read
        // the same values.
        LocationInfo targetInfo = this.targetInfo;

        // A route needs both the own fix and the resolved target; without either, a toast is
        // shown.
        if (locationInfo == null || targetInfo == null) {
            ToastUtil.showToast("获取地址失败");
            return;
        }

        // An empty city id is passed, and only the transit search (type 2) reads it.
        planRoute(routeType, locationInfo.latLng, targetInfo.latLng, "");
    }

    /**
     * 格式化距离（米），超过 1 公里时以公里显示
     */
    protected String formatDistance(double distance) {
        // -1 is a sentinel for an unknown distance and gives an empty string.
        if (distance == -1.0) {
            return "";
        }
        double kilometers = distance / 1000.0;
        // Above 1 km the value is cut, not rounded, to one decimal: 1500 gives "1.5公里" and 1234.5
        // gives "1.2公里", while exactly 1000 is not above 1 and gives "1000米".
        if (kilometers > 1.0) {
            double tenths = (int) (kilometers * 10.0);
            return tenths / 10.0 + "公里";
        }
        // Below that, meters are also cut: 999.9 gives "999米".
        return (int) distance + "米";
    }

    /** Driving is guided by an installed map app, to the resolved target. */
    protected void startDrivingNavigation() {
        // Does nothing until geocoding has produced a target with coordinates.
        if (targetInfo == null || targetInfo.latLng == null) {
            return;
        }
        NaviTarget target = new NaviTarget();
        target.latitude = targetInfo.latLng.latitude;
        target.longitude = targetInfo.latLng.longitude;
        // Only names are given for the origin; openMapNavigation leaves the origin coordinates
        // empty in the URIs it builds.
        target.originName = "我的位置";
        target.destinationName = targetInfo.name;
        showMapAppChooser(target);
    }

    //按当前路线类型导航
    protected void routeByType() {
        // Driving goes to an external map app, biking and walking go to NavigateManager with mode
        // arguments 1 and 0, and 2 and 5 do nothing.
        switch (routeType) {
            case 1: {
                startDrivingNavigation();
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                // Reads locationInfo and targetInfo without a null check, so a fix and a resolved
                // target must both exist.
                NavigateManager.getInstance().startNavigation(this, 1, locationInfo.latLng, targetInfo.latLng);
                break;
            }
            case 4: {
                NavigateManager.getInstance().startNavigation(this, 0, locationInfo.latLng, targetInfo.latLng);

                break;
            }
        }
    }

}
