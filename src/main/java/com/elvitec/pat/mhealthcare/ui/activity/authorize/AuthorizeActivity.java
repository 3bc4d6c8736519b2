/*
 * Screen for applying for access to another person's data. The user picks a search mode with three
 * radio buttons and enters a phone or ID number, or a doctor or nurse name; the matching request
 * helper then sends the query with the logged-in patient's id. searchType, which the three mode
 * listeners set, selects the helper: 3 uses the user query, while 2 and 1 use the doctor query in
 * doctor or nurse mode. In phone mode the next button sends the device types marked "3" in
 * deviceList as an application to grantUser. Each helper is created on first use and then reused,
 * with a new callback set before each execute.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.device.net.grant.ActivateBindRequest;
import app.device.net.grant.GrantDocQueryRequest;
import app.device.net.grant.GrantRequest;
import app.device.net.grant.GrantUserQueryRequest;
import app.ui.authorize.adapter.DeviceTypeAdapter;
import app.ui.authorize.adapter.SearchPersonAdapter;

import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.req.authorize.SubmitApplicationReq;

import java.util.ArrayList;

import modulebase.net.res.authorize.SearchPersonRes;

public class AuthorizeActivity extends ActionBarBaseActivity {
    TextView nameText;
    View nextButton;//下一步
    EditText searchInput;//搜索框
    RadioButton mobileRadio, doctorRadio, nurseRadio;
    RecyclerView doctorList, userList, resultLayout;

    /**
     * Search mode read by doSearch: 3 for phone or ID number, 2 for doctor, 1 for nurse; it starts
     * at 3, the phone search.
     */
    public int searchType = 3;
    /**
     * Sent as applyType with every search request; no method here changes it.
     */
    public String applyType = "2";

    private GrantUserQueryRequest mobileSearchHelper;

    private GrantDocQueryRequest doctorHelper;

    private ActivateBindRequest deviceApplyHelper;

    private GrantRequest submitHelper;

    DeviceTypeAdapter userAdapter;
    SearchPersonAdapter doctorAdapter;

    /**
     * Device types offered for the found user; an entry whose grantFlag equals "3" counts as
     * selected when next is pressed.
     */
    ArrayList<SearchPersonRes.DeviceRes> deviceList = new ArrayList<>();

    ArrayList<SearchPersonRes.RequestDataRes> requestDataList = new ArrayList<>();

    /**
     * User found by the phone search; its id fills grantUserId in the next-button application and
     * applyUserId in doActivateBind, where the two roles are reversed.
     */
    SearchPersonRes.PersonRes grantUser;

    final void doSearch() {
        String search_key = searchInput.getText().toString().trim();
        // Empty or blank input stops here with a toast and hides the user list, so switching modes
        // with an empty box only does that.
        if (TextUtils.isEmpty(search_key)) {
            ToastUtil.showToast("请填写搜索内容");
            userList.setVisibility(View.GONE);
            return;
        }
        if (searchType == 3) {
            searchByMobile(search_key);
        } else {
            if (doctorHelper == null) {
                doctorHelper = new GrantDocQueryRequest(this);
            }
            if (searchType == 1) {
                doctorHelper.selectNurseQuery();
            } else if (searchType == 2) {
                doctorHelper.selectDocQuery();
            }
            MyDeviceReq request = doctorHelper.getRequest();
            request.loginUserId = appInstance.getPat().id;
            request.applyType = applyType;
            // docName and nurseName are both set to the same key, whichever mode is active.
            request.docName = search_key;
            request.nurseName = search_key;
            doctorHelper.setListener(new SearchDocCallback(this));
            doctorHelper.execute();
            showLoadingDialog();
        }

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_query) {
            doSearch();//查询
        } else if (vid == R.id.tv_next) {//下一步
            // Only phone mode submits; in doctor or nurse mode the next button does nothing here.
            if (mobileRadio.isChecked()) {//手机模式

                if (submitHelper == null) {
                    submitHelper = new GrantRequest(this);
                }
                //获取选择要授权数据类型
                ArrayList<String> selected = new ArrayList<>();
                // Example: grantFlags "1", "3", "3" send the ids of the last two devices; with no
                // "3" the method stops with a toast before any request.
                for (int i = 0; i < deviceList.size(); i++) {
                    SearchPersonRes.DeviceRes device = deviceList.get(i);
                    if (TextUtils.equals("3", device.grantFlag)) {
                        selected.add(device.id);
                    }
                }
                if (selected.size() == 0) {
                    ToastUtil.showToast("请选择要申请的数据类型");
                    return;
                }

                SubmitApplicationReq req = submitHelper.getRequest();
                req.deviceTypeList = selected;
                req.applyUserId = appInstance.getPat().id;
                // grantUser must already be set by a phone search, since its id is read here
                // without a check.
                req.grantUserId = grantUser.id;
                submitHelper.setListener(new AuthorizeRequestCallback(this));
                showLoadingDialog();
                submitHelper.execute();
            }

        } else {
            // Any other view id goes to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "数据查看授权");
        setBarText(2, "授权信息查看");
        nameText = (TextView) findViewById(R.id.tv_name);
        nextButton = findViewById(R.id.tv_next);
        searchInput = (EditText) findViewById(R.id.et_search);
        mobileRadio = (RadioButton) findViewById(R.id.rb_a);
        doctorRadio = (RadioButton) findViewById(R.id.rb_b);
        nurseRadio = (RadioButton) findViewById(R.id.rb_nurse);
        doctorList = (RecyclerView) findViewById(R.id.rc_doc);
        userList = (RecyclerView) findViewById(R.id.rc_user);
        resultLayout = (RecyclerView) findViewById(R.id.rc_nurse);
        nextButton.setOnClickListener(this);
        findViewById(R.id.tv_query).setOnClickListener(this);
        // The three mode listeners keep searchType and the list visibility in step with the
        // checked radio button and rerun doSearch.
        mobileRadio.setOnCheckedChangeListener(new AuthorizeMobileModeListener(this));
        doctorRadio.setOnCheckedChangeListener(new AuthorizeDoctorModeListener(this));
        nurseRadio.setOnCheckedChangeListener(new AuthorizeNurseModeListener(this));
    }

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(AuthorizeDataQueryActivity.class);
    }

    /**
     * 手机号查询人
     *
     * @param search_key 手机号或者身份证
     */
    private void searchByMobile(String search_key) {
        // Created once and reused; the listener is replaced on every search, so each query reports
        // to a fresh SearchPersonCallback.
        if (mobileSearchHelper == null) {
            mobileSearchHelper = new GrantUserQueryRequest(this);
        }
        MyDeviceReq request = mobileSearchHelper.getRequest();
        request.setLoginUserId(appInstance.getPat().id);
        // The mobile field carries whatever was typed, phone or ID number alike.
        request.mobile = search_key;
        request.applyType = applyType;
        mobileSearchHelper.setListener(new SearchPersonCallback(this));
        showLoadingDialog();
        mobileSearchHelper.execute();
    }

    /**
     * app授权
     *
     * @param device 设备类型
     */
    void doActivateBind(SearchPersonRes.DeviceRes device) {
        // Here the logged-in patient is grantUserId and the found user is applyUserId, the reverse
        // of the next-button application; the result goes to AuthorizeResultCallback and grantUser
        // must already be set.
        if (deviceApplyHelper == null) {
            deviceApplyHelper = new ActivateBindRequest(this);
        }
        SubmitApplicationReq req = deviceApplyHelper.getRequest();
        req.grantUserId = appInstance.getPat().id;
        req.applyUserId = grantUser.id;
        req.deviceTypeId = device.id;
        deviceApplyHelper.setListener(new AuthorizeResultCallback(this));
        showLoadingDialog();
        deviceApplyHelper.execute();
    }
}
