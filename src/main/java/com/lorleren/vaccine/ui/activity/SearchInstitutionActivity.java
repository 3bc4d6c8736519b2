/*
 * Lists vaccination institutions for one vaccine classification, a page at a time. onCreate reads
 * the classification id and the vaccine from the intent, sets up a vertical list with
 * LoadMoreScrollListener, and requests the first page through loadInstitutions, whose reply goes
 * to InstitutionListCallback. Paging state (page, lastPage, institutions) is in package-private
 * fields, so helper classes in this package can reach it. Location updates go to
 * InstitutionLocationListener, and startLocation is called only after a permission result with
 * request code 321.
 */
package com.lorleren.vaccine.ui.activity;


import mroom.ui.activity.UserManager;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import lib.vaccine.module.R;
import app.vaccine.order.InstitutionListTask;
import app.vaccine.adapter.InstitutionAdapter;

import com.lorleren.vaccine.net.req.VaccineInstitutionListReq;
import com.lorleren.vaccine.net.res.VaccineInstitutionListRes;
import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

public class SearchInstitutionActivity extends ActionBarBaseActivity {
    InstitutionAdapter institutionAdapter;
    boolean lastPage;
    private EditText searchEdit;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"};
    boolean locationRequested = false;
    /**
     * Starts at 1, so the request sent from onCreate asks for the first page.
     */
    int page = 1;
    ArrayList<VaccineInstitutionListRes.VaccineInstitutionListObjDe> institutions = new ArrayList<>();
    private LocationListener locationListener = new InstitutionLocationListener(this);
    double latitude;
    double longitude;
    private String classificationId;
    VaccineListRes.VaccineList vaccine;

    /**
     * Sends the current page as text, e.g. page 3 becomes "3", together with the logged-in user's
     * id and the classification from the intent. A loading dialog is shown before the task starts.
     * page is not advanced here.
     */
    final void loadInstitutions() {
        InstitutionListTask institutionListTask = new InstitutionListTask(this);
        VaccineInstitutionListReq req = institutionListTask.getRequest();
        req.loginUserId = UserManager.getUser().id;
        req.classificationId = classificationId;
        req.pageNum = "" + page;
        // cityCode is a literal, so latitude and longitude play no part in this request.
        req.cityCode = "110100";
        institutionListTask.setListener(new InstitutionListCallback(this));
        showLoadingDialog();
        institutionListTask.execute();
    }

    private void startLocation() {
        // Both location permissions must be granted. Otherwise only a toast is shown.
        if (androidx.core.content.ContextCompat.checkSelfPermission(currentActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(currentActivity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("请通过位置权限申请");
            return;
        }
        // Only the network provider is used, with updates at most every 1000 ms and no minimum
        // distance. If that provider is off, a toast is shown instead.
        LocationManager locationManager = (LocationManager) currentActivity.getSystemService("location");
        if (locationManager.isProviderEnabled("network")) {
            locationManager.requestLocationUpdates("network", 1000L, 0.0f, locationListener);
            return;
        }
        ToastUtil.showToast("请打开定位权限");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_institution);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "疫苗预约");
        // Both values are read once; loadInstitutions sends classificationId unchanged for every
        // page.
        classificationId = getStringExtra("arg0");
        vaccine = (VaccineListRes.VaccineList) getIntent().getSerializableExtra("bean");
        findViewById(R.id.iv_back).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.et_search);
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        loadInstitutions();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only the first result entry is checked, and 0 equals PackageManager.PERMISSION_GRANTED.
        // For code 321, startLocation runs either way and checks both permissions again itself, so
        // a denial ends in its toast.
        if (iArr.length > 0 && iArr[0] == 0) {
            Log.e("权限log", "授权了");
        } else {
            ToastUtil.showToast("请通过位置权限申请，否则定位测距功能将不可用");
        }
        if (i == 321) {
            startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onBarItemClick(int i) {
        if (i == R.id.iv_back) {
            finish();
        } else {
            super.onBarItemClick(i);
        }
    }
}
