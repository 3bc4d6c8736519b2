/*
 * Shows a wristband's route and current position on a 2D map. onCreate builds the loader request
 * with the logged-in user's id and, when a grant record comes in the intent, switches to the grant
 * display service and copies its ids; HandRingDataListener then stores the result in routeResult
 * and draws on aMap. The right bar button opens DevicePopup with that result, and the MapView is
 * driven through the activity's lifecycle.
 */
package com.example.mmapgaode.ui.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.lorleren.pat.R;
import band.data.request.BraceletDataLoader;
import band.data.model.HandRingDataReq;
import band.data.response.HandRingDataRes;
import device.data.popup.DevicePopup;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Polyline;

import app.base.ActionBarBaseActivity;
import app.popup4.BasePopup;
import app.util.ToastUtil;

import modulebase.net.res.authorize.SearchAllDataRes;

public class HandRingActivity extends ActionBarBaseActivity {
    private MapView mapView;
    private DevicePopup routePopup;
    private String deviceCode;
    private SearchAllDataRes.AllDataRes allData;
    HandRingDataRes.DeviceData routeResult;
    AMap aMap;
    private BraceletDataLoader presenter;
    Polyline routeOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_ring);
        deviceCode = getStringExtra("arg0");
        // With a "bean" extra the request is switched to the grant service below and filled from
        // this record.
        allData = (SearchAllDataRes.AllDataRes) getIntent().getSerializableExtra("bean");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "手环");
        setBarText(2, "显示数据");
        mapView = findViewById(R.id.map);
        // The map view needs the saved state before getMap; the overrides below forward pause,
        // resume, save and destroy to it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        if (presenter == null) {
            presenter = new BraceletDataLoader(this);
        }
        HandRingDataReq request = presenter.getRequest();
        presenter.getRequest().setLoginUserId(appInstance.getPat().id);
        if (allData != null) {//跳转显示数据
            presenter.useGrantShowService();
            request.grantUserId=allData.grantUserId;
            request.applyUserId=allData.applyUserId;
            request.id=allData.id ;
            request.deviceTypeId=allData.deviceTypeId  ;
        }
        // The listener is set before execute so the response reaches it.
        presenter.setListener(new HandRingDataListener(this));
        presenter.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onRightClick() {
        // A missing result or one with hasExtra set counts as no data.
        if (routeResult == null || routeResult.hasExtra) {
            ToastUtil.showToast("暂无数据");
            return;
        }
        BasePopup popup = routePopup;
        // The popup is built and bound only once; later clicks show the same popup without binding
        // the current result again.
        if (popup == null) {
            routePopup = new DevicePopup(this);
            routePopup.setCallback(this);
            routePopup.bindData(routeResult);
            routePopup.show(Gravity.BOTTOM); //设置弹出的位置
        } else {
            popup.show(Gravity.BOTTOM);
        }

    }
}
