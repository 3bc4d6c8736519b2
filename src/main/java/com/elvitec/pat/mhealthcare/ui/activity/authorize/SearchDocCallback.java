/*
 * Receives the doctor or nurse search response for AuthorizeActivity and drives its views. An
 * error code or an empty result hides the result widgets and puts a message in nameText, while a
 * non-empty list replaces requestDataList and feeds the doctor adapter. The adapter is built once
 * and then reused; its row actions go to DocDeviceItemListener, which leads to the confirm dialog
 * and then doActivateBind.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.authorize.SearchDocRes;

import java.util.ArrayList;

import app.device.net.grant.GrantDocQueryRequest;
import app.ui.authorize.adapter.SearchPersonAdapter;

import modulebase.net.res.authorize.SearchPersonRes;

class SearchDocCallback implements GrantDocQueryRequest.GrantDocQueryListener {

    final AuthorizeActivity activity;

    SearchDocCallback(AuthorizeActivity $activity) {
        activity = $activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.dismissLoading();
        SearchDocRes tmpRes = (SearchDocRes) res;
        // A code of 0 is the only success path; any other code shows the server message both as a
        // toast and in nameText.
        if (tmpRes.getCode() == 0) {
            SearchDocRes.RequestDocRes tmpDoc = tmpRes.obj;
            // The empty flag and a null or zero-length list both lead to the same not-found
            // layout.
            if (tmpDoc.empty) {
                activity.nameText.setVisibility(View.VISIBLE);
                activity.nameText.setText("未查到此用户信息");
                activity.nextButton.setVisibility(View.GONE);
                activity.doctorList.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.GONE);
                activity.userList.setVisibility(View.GONE);
            } else {
                ArrayList<SearchPersonRes.RequestDataRes> list = tmpDoc.list;
                if (list != null && list.size() > 0) {
                    // The list is refilled in place rather than reassigned, because the adapter
                    // was constructed with this same list object and later searches only call
                    // notifyDataSetChanged.
                    activity.requestDataList.clear();
                    activity.requestDataList.addAll(list);
                    activity.nameText.setVisibility(View.GONE);
                    // The first successful search creates the adapter, the layout manager and the
                    // row listener; later searches only pass the current searchType to the adapter
                    // before refreshing, because it can change between searches.
                    if (activity.doctorAdapter == null) {
                        activity.doctorAdapter = new SearchPersonAdapter(activity.requestDataList, activity.getResources(), activity, activity.searchType);
                        activity.doctorList.setLayoutManager(new LinearLayoutManager(activity));
                        activity.doctorAdapter.setOnItemActionListener(new DocDeviceItemListener(this));
                        activity.doctorList.setAdapter(activity.doctorAdapter);
                    } else {
                        activity.doctorAdapter.setPersonType(activity.searchType);
                        activity.doctorAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.nameText.setVisibility(View.VISIBLE);
                    activity.nameText.setText("未查到此用户信息");
                    activity.nextButton.setVisibility(View.GONE);
                    activity.doctorList.setVisibility(View.GONE);
                    activity.resultLayout.setVisibility(View.GONE);
                    activity.userList.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(tmpRes.getMsg());
            activity.nameText.setVisibility(View.VISIBLE);
            activity.nameText.setText(tmpRes.getMsg());
            activity.nextButton.setVisibility(View.GONE);
            activity.doctorList.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.userList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
