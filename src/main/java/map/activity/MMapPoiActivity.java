/*
 * Shows a place from LocationBean extra "bean" on a map and searches nearby places by category.
 * onCreate checks the bean and posts message 1 with a one-second delay. onMessage then calls
 * onLocationReady, which geocodes the bean's address. onTargetResolved shows the marker and starts
 * locating. The five category buttons run searchPoi with a fixed keyword, but only once targetInfo
 * is set.
 */
package map.activity;

import android.os.Bundle;
import android.os.Message;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import app.util.log.DebugLog;

import app.util.Logger;
import core.ui.bean.LocationBean;

import map.R;

/**
 * 周边
 */
public class MMapPoiActivity extends BaseMapActivity {

    private LocationBean locationBean;

    @Override
    protected void onBarItemClick(int viewId) {
        // Taps are ignored and logged while no target is available.
        if (targetInfo==null){
            DebugLog.log("----","获取目标地址失败");
            return;
        }
        if (viewId==R.id.map_poi_dining_rl){
            searchPoi("餐厅");
        }else if (viewId==R.id.map_poi_drug_rl){
            searchPoi("药店");
        }else if (viewId==R.id.map_poi_hotel_rl){
            searchPoi("酒店");
        }else if (viewId==R.id.map_poi_bank_rl){
            searchPoi("银行");
        }else if (viewId==R.id.map_poi_jyz_rl){
            searchPoi("加油站");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmap_activity_poi,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"周边");
        mapView = (MapView) findViewById(R.id.map_view);

        findViewById(R.id.map_poi_dining_rl).setOnClickListener(this);
        findViewById(R.id.map_poi_drug_rl).setOnClickListener(this);
        findViewById(R.id.map_poi_hotel_rl).setOnClickListener(this);
        findViewById(R.id.map_poi_bank_rl).setOnClickListener(this);
        findViewById(R.id.map_poi_jyz_rl).setOnClickListener(this);

        baiduMap = mapView.getMap();
        locationBean=(LocationBean) getSerializableExtra("bean");
        if (locationBean==null){
            Logger.logWithTag("BaseMapActivity","需要传入位置信息");
            finish();
            return;
        }
        // Geocoding starts one second after onCreate, not immediately.
        getHandler().sendEmptyMessageDelayed(1,1000);
    }

    @Override
    protected void onTargetResolved() {
        showTargetMarker();
        startLocating();
    }

    @Override
    protected void onLocationReady() {
        // Unlike MMapActivity, no permission request comes first; geocoding starts directly.
        geocodeAddress(1, locationBean.getAddress(), locationBean.getName(), (LatLng) null);
    }

    @Override
    protected void onMessage(Message msg) {
        // msg.what is not checked, so any message delivered here starts geocoding again.
        onLocationReady();
    }
}
