/*
 * Shows the logged-in patient's devices and binds or unbinds them. onCreate and every refresh go
 * through loadDevices, whose reply is handled by MyDeviceCallbackImpl. With "arg0" equal to "1"
 * the screen acts as a device list and requests the specification list. Otherwise it shows the
 * user's devices, and its right bar button opens a second instance in list mode. Bind and unbind
 * go through MyDevicePresenter and MyDeviceRequestCallback. A DeviceBean posted on EventBus, by
 * that callback or by BindResultCallback, makes any registered instance reload.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.device.api.DeviceDetailRequest;
import app.device.api.MyDevicePresenter;
import com.lorleren.pat.R;
import app.health.adapter.BrandListAdapter;
import app.health.adapter.DeviceListAdapter;
import app.util.IntentUtil;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;
import com.elvitec.pat.mhealthcare.ui.bean.DeviceBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设备
 */
public class MyDeviceActivity extends ActionBarBaseActivity {
    /**
     * selectedType and selectedDevice are set from outside this file. They must be non-null before
     * handleDeviceClick or bindDevice runs, since both dereference them directly.
     */
    MyDeviceRes.MyDeviceDetails1 selectedType;
    DeviceListAdapter titleAdapter;
    BrandListAdapter detailsAdapter;
    RecyclerView titleList;
    RecyclerView detailsList;
    MyDeviceRes.MyDeviceDetails3 selectedDevice;
    public ArrayList<MyDeviceRes.MyDeviceDetails1> typeItems = new ArrayList<>();
    public ArrayList<MyDeviceRes.MyDeviceDetails2> deviceItems = new ArrayList<>();
    View lineView2;
    String type;
    private MyDevicePresenter deviceRequest;
    private DeviceDetailRequest deviceListRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_device);
        showBackButton();
        setDarkBarStyle();
        type = getStringExtra("arg0");
        if (TextUtils.equals("1", type)) {
            setBarText(1, "设备列表");
            setBarText(2, "");
        } else {
            setBarText(1, "我的设备");
            setBarText(2, "绑定设备");
        }
        lineView2 = findViewById(R.id.view_line);
        titleList = (RecyclerView) findViewById(R.id.rc_title);
        detailsList = (RecyclerView) findViewById(R.id.rc_details);
        detailsList.setLayoutManager(new LinearLayoutManager(this));
        titleList.setLayoutManager(new LinearLayoutManager(this));
        loadDevices();
        // Registered after the first load and unregistered in onDestroy, so DeviceBean events
        // reach this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter is created once and reused. A non-empty imei argument overrides the selected
     * device's own imei. When the selected device is already bound, switchToUnbind turns the same
     * request into an unbind.
     */
    void bindDevice(String imei) {
        if (deviceRequest == null) {
            deviceRequest = new MyDevicePresenter(MyDeviceActivity.this);
        }
        MyDeviceReq req = deviceRequest.getRequest();
        req.setLoginUserId(appInstance.getPat().id);
        req.setDeviceId(selectedDevice.id);
        if (TextUtils.isEmpty(imei)) {
            req.setImei(selectedDevice.imei);
        } else {
            req.setImei(imei);
        }
        Log.e("req .", req.toString());
        if (selectedDevice.bindFlag) {
            deviceRequest.switchToUnbind();
        }
        deviceRequest.setListener(new MyDeviceRequestCallback(this));
        deviceRequest.execute();
        showLoadingDialog();
    }

    /**
     * The argument's bindFlag picks the branch. A bound device gets a yes/no dialog whose yes goes
     * to UnbindDialogListener. An unbound one takes selectedType's typeKey and selectedDevice is
     * sent to BindDeviceActivity.
     */
    void handleDeviceClick(MyDeviceRes.MyDeviceDetails3 details3) {
        if (details3.bindFlag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否解绑此设备？");
            builder.setPositiveButton("是", new UnbindDialogListener(this));
            builder.setNegativeButton("否", null);
            builder.show();
        } else {
            selectedDevice.typeKey = selectedType.typeKey;
            IntentUtil.startActivityWithBundle(BindDeviceActivity.class, selectedDevice);
        }
    }

    /**
     * Delivered on the main thread because loadDevices touches the UI by showing the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DeviceBean des) {
        loadDevices();
    }

    //添加或者强制刷新 设备
    final void loadDevices() {
        if (deviceListRequest == null) {
            deviceListRequest = new DeviceDetailRequest(MyDeviceActivity.this);
        }
        deviceListRequest.getRequest().loginUserId = appInstance.getPat().id;
        if (TextUtils.equals("1", type)) {
            deviceListRequest.selectSpecificationList();
        }
        deviceListRequest.setListener(new MyDeviceCallbackImpl(this));
        showLoadingDialog();
        deviceListRequest.execute();
    }

    /**
     * Opens this activity again in list mode. When that instance binds a device, it posts
     * DeviceBean and finishes, and this instance reloads through onBack.
     */
    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(MyDeviceActivity.class, "1");
    }

    @Override
    public void onCallback(int callbackId, int integer, Object bundle) {
        // Callback id 1246 carries an IMEI string that starts bindDevice. The super handler still
        // runs for every id, this one included.
        if (callbackId == 1246) {
            bindDevice((String) bundle);
        }
        super.onCallback(callbackId, integer, bundle);
    }
}
