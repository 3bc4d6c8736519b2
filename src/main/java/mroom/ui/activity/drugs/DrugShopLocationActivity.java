/*
 * Shows one shop, passed as the serializable bean extra, on a map with its name, address and a
 * phone button, and helps the user reach it. doRequest asks for location permission. Once a
 * location is known, the straight-line distance picks the route mode and a route is planned. When
 * the route result arrives, an info window with the shop name and a distance is placed at the shop
 * and the map zooms to fit. Other clicks open a chooser of map apps that navigate to the shop.
 */
package mroom.ui.activity.drugs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import map.activity.BaseMapActivity;
import mapbase.location.LocationInfo;
import mapbase.location.NaviTarget;

import mroom.net.res.drugs.SysHos;

import lib.tools.android.data.format.NumberUtil;

public class DrugShopLocationActivity extends BaseMapActivity {
    private ImageView locateButton;

    private SysHos shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_shop_location, true);

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "导航");

        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();

        locateButton = findViewById(IdRes.map_me_location_iv);
        locateButton.setOnClickListener(this);
        locateButton.setVisibility(View.GONE);

        shop = (SysHos) getSerializableExtra("bean");
        // Without a shop nothing can be shown, so the screen closes before any view is filled or
        // location requested.
        if (shop == null) {
            finish();
            return;
        }

        TextView locationNameView = findViewById(IdRes.shop_name_tv);
        TextView locationAddressView = findViewById(IdRes.shop_adr_tv);
        findViewById(IdRes.shop_phone_tv).setOnClickListener(this);
        locationNameView.setText(shop.hosName);
        locationAddressView.setText(shop.hosAddress);

        doRequest();
    }

    @Override
    protected void onLocated() {
        locateButton.setVisibility(View.VISIBLE);
        hideLoading();

        updateMyLocation();

        showShopDistance();
        Logger.logWithTag("---", "定位成功");
    }

    private void showShopDistance() {
        LocationInfo locationInfo = this.locationInfo;
        if (locationInfo == null) {
            return;
        }

        LatLng myLocation = locationInfo.latLng;
        LatLng target = new LatLng(NumberUtil.parseDouble(shop.latitude), NumberUtil.parseDouble(shop.longitude));
        double distance = DistanceUtil.getDistance(myLocation, target);
        // Stored on the shop so onRouteResult can zoom to this distance.
        shop.distance = distance;

        // route mode 3 within 1000 m, mode 1 farther away
        int mode = (shop.distance > 1000) ? 1 : 3;
        planRoute(mode, myLocation, target, "");
    }

    @Override
    protected void onRouteResult(int kind, int code, int message) {
        double lat = NumberUtil.parseDouble(shop.latitude);
        double lng = NumberUtil.parseDouble(shop.longitude);
        LatLng mapPoint = new LatLng(lat, lng);

        View root = LayoutInflater.from(this).inflate(R.layout.view_drug_shop_location, null);
        TextView nameView = root.findViewById(IdRes.shop_name_tv);
        TextView distanceView = root.findViewById(IdRes.shop_distance_tv);

        nameView.setText(shop.hosName);
        distanceView.setText(formatDistance(code));

        // The info window view is registered with this click listener.
        root.setOnClickListener(this);

        // -50 is the window's vertical offset from the shop point.
        InfoWindow window = new InfoWindow(root, mapPoint, -50);
        baiduMap.showInfoWindow(window);

        // -1 marks an unknown distance: the window is still shown, but the map is not zoomed.
        if (shop.distance == -1)
            return;

        zoomToDistance(shop.distance);
    }

    @Override
    protected void onBarItemClick(int requestId) {
        if (requestId == IdRes.map_me_location_iv) {
            centerOnLocation();
            return;
        }
        if (requestId == IdRes.shop_phone_tv) {
            String shopTel = shop.hosPhone;
            if (TextUtils.isEmpty(shopTel)) {
                ToastUtil.showToast("该店未设置电话");
                return;
            }
            IntentUtil.dialPhone(shopTel);
            return;
        }

        // Any id not handled above reaches this branch, which builds a target at the shop's
        // coordinates and lets the user pick a map app.
        NaviTarget destination = new NaviTarget();
        destination.originName = "我的位置";
        destination.destinationName = "目标位置";

        double lat = NumberUtil.parseDouble(shop.latitude);
        double lng = NumberUtil.parseDouble(shop.longitude);
        destination.latitude = lat;
        destination.longitude = lng;

        showMapAppChooser(destination);
    }

    @Override
    protected void doRequest() {
        requestLocationPermission();
    }
}
