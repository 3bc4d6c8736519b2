/*
 * Receives the person search response for AuthorizeActivity, keeps only the person's devices whose
 * grantFlag is "0" in the shared deviceList, and shows them in userList through a
 * DeviceTypeAdapter that is created on first use. A tap on a device goes to
 * PersonDeviceItemListener, whose confirm step reads the device from the same deviceList before
 * calling doActivateBind. The other paths only set nameText and view visibility, and an error code
 * also shows a toast.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtil;

import java.util.ArrayList;

import app.device.net.grant.GrantUserQueryRequest;
import app.ui.authorize.adapter.DeviceTypeAdapter;

import modulebase.net.res.authorize.SearchPersonRes;

class SearchPersonCallback implements GrantUserQueryRequest.GrantUserQueryListener {

    final AuthorizeActivity activity;

    SearchPersonCallback(AuthorizeActivity $activity) {
        activity = $activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.dismissLoading();
        SearchPersonRes tmpRes = (SearchPersonRes) res;
        if (tmpRes.getCode() == 0) {
            SearchPersonRes.RequestDataRes data = tmpRes.getObj();
            // An empty result hides every result view and leaves only the not-found text.
            if (data.empty) {
                activity.nameText.setVisibility(View.VISIBLE);
                activity.nameText.setText("未查到此用户信息");
                activity.doctorList.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.nextButton.setVisibility(View.GONE);
                activity.userList.setVisibility(View.GONE);
            } else {
                activity.nameText.setVisibility(View.VISIBLE);
                ArrayList<SearchPersonRes.DeviceRes> deviceList = data.deviceTypes;
                // deviceList is cleared before filtering, so nothing from an earlier search
                // remains in it.
                activity.deviceList.clear();
                // 只保留尚未授权的设备
                for (SearchPersonRes.DeviceRes device :
                        deviceList) {
                    // TextUtils.equals returns false for a null grantFlag, so such devices are
                    // dropped; for flags 0, 1, 0 two devices are kept.
                    if (TextUtils.equals("0", device.grantFlag)) {
                        activity.deviceList.add(device);
                    }
                }
                // With nothing left to grant, the name gets a note appended and userList stays
                // visible; an existing adapter is notified so that it redraws the now-empty
                // deviceList.
                if (activity.deviceList.size() == 0) {
                    activity.nameText.setText(data.userInfo.patName + "  （此用户暂无可授权设备）");
                    if (activity.userAdapter != null) {
                        activity.userAdapter.notifyDataSetChanged();
                    }
                    activity.doctorList.setVisibility(View.GONE);
                    activity.resultLayout.setVisibility(View.GONE);
                    activity.nextButton.setVisibility(View.GONE);
                    activity.userList.setVisibility(View.VISIBLE);
                } else {
                    // grantUser is assigned only when at least one device can be granted.
                    activity.grantUser = data.userInfo;
                    activity.nameText.setText(activity.grantUser.patName);
                    // Visibility is switched here only when mobileRadio is checked; otherwise the
                    // views keep their current state while the list contents are still updated.
                    if (activity.mobileRadio.isChecked()) {
                        activity.doctorList.setVisibility(View.GONE);
                        activity.nextButton.setVisibility(View.GONE);
                        activity.userList.setVisibility(View.VISIBLE);
                        activity.resultLayout.setVisibility(View.GONE);
                    }
                    activity.userList.setLayoutManager(new LinearLayoutManager(activity));
                    // The adapter and its click listener are created once on deviceList, so later
                    // searches only need notifyDataSetChanged.
                    if (activity.userAdapter == null) {
                        activity.userAdapter = new DeviceTypeAdapter(activity.deviceList, activity.getResources(), activity);
                        activity.userAdapter.setOnDeviceClickListener(new PersonDeviceItemListener(this));
                        activity.userList.setAdapter(activity.userAdapter);
                    } else {
                        activity.userAdapter.notifyDataSetChanged();
                    }
                }
            }

        } else {
            // On an error code the server message goes to the toast and to nameText, and userList
            // is hidden.
            ToastUtil.showToast(tmpRes.getMsg());
            activity.userList.setVisibility(View.GONE);
            activity.nameText.setText(tmpRes.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);

    }
}
