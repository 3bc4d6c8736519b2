/*
 * Handles the glucose list response for BloodSugarActivity. On success with code 0 it fills the
 * activity's group list, picks the group whose standard code matches selectedType, copies that
 * group's records and its max and min glucose into the activity, then draws or clears the chart
 * and creates or refreshes the record adapter. Any other code, and any error, only shows a message
 * as a toast. The loading dialog is dismissed first on every path. The record adapter is created
 * here only when it is null and the response has groups; after that it is only notified.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;
import android.util.Log;

import app.util.ToastUtil;
import app.device.api.GlucoseListPresenter;
import app.health.adapter.BloodSugarAdapter;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import java.util.ArrayList;

class BloodSugarLoadCallback implements GlucoseListPresenter.GlucoseListListener {
    final BloodSugarActivity activity;

    BloodSugarLoadCallback(BloodSugarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        this.activity.dismissLoading();
        // The cast assumes the presenter delivers a BloodSugarRes; any other type throws
        // ClassCastException.
        BloodSugarRes res = (BloodSugarRes) t;
        if (res.code == 0) {
            ArrayList<BloodSugarRes.SugarGroupListData> listDatas = res.obj.glucoseGroupList;
            // An empty result calls lineChart.clear() and empties the record and group lists.
            // maxY and minY keep their previous values.
            if (listDatas == null || listDatas.size() <= 0) {
                this.activity.lineChart.clear();
                this.activity.sugarDataList.clear();
                this.activity.sugarGroupList.clear();
                this.activity.sugarGroup = null;
                this.activity.refreshTypeList();
                if (this.activity.dataAdapter != null) {
                    this.activity.dataAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            for (BloodSugarRes.SugarGroupListData groupdata : listDatas) {
                if (groupdata.standardReference == null) {
                    // groups without a reference get a placeholder one
                    Log.e("listData null", groupdata.toString());
                    // The placeholder keeps get(0).standardReference.stdCode below and the code
                    // match in the later loop from reading a null reference; every group without
                    // one shares code 123.
                    BloodSugarRes.StandardReference standardReference = new BloodSugarRes.StandardReference();
                    standardReference.stdName = this.activity.unmarkedText;
                    standardReference.stdCode = "123";
                    standardReference.lowerLimit = -1.0d;
                    standardReference.upperLimit = -1.0d;
                    groupdata.standardReference = standardReference;
                }
            }
            this.activity.sugarGroupList.clear();
            this.activity.sugarGroupList.addAll(listDatas);
            // A selection survives reloads; only when none exists yet does the first group become
            // selected, with its markFlag as the checked flag.
            if (TextUtils.isEmpty(this.activity.selectedType)) {
                this.activity.selectedType = listDatas.get(0).standardReference.stdCode;
                this.activity.checked = listDatas.get(0).markFlag;
            }
            this.activity.refreshTypeList();
            // When several groups share the selected code, the last one wins, because each match
            // clears and refills the list. When none matches, sugarDataList stays empty.
            this.activity.sugarDataList.clear();
            this.activity.sugarGroup = null;
            for (BloodSugarRes.SugarGroupListData sugarGroup : listDatas) {
                if (sugarGroup.standardReference != null && TextUtils.equals(this.activity.selectedType, sugarGroup.standardReference.stdCode)) {
                    this.activity.sugarDataList.clear();
                    this.activity.sugarDataList.addAll(sugarGroup.datas);
                    // stat is dereferenced without a check, so a matched group must carry one;
                    // only a null max or min is tolerated, which leaves the earlier maxY or minY
                    // in place.
                    BloodSugarRes.SugarData maxData = sugarGroup.stat.max;
                    if (maxData != null) {
                        this.activity.maxY = maxData.glucose;
                    }
                    BloodSugarRes.SugarData minData = sugarGroup.stat.min;
                    if (minData != null) {
                        this.activity.minY = minData.glucose;
                    }
                    this.activity.sugarGroup = sugarGroup;
                }
            }
            // setupChart runs only when there are records; a selected code with no matching group,
            // or a group with an empty datas list, clears the chart instead.
            if (this.activity.sugarDataList.size() > 0) {
                this.activity.setupChart();
            } else {
                this.activity.lineChart.clear();
            }
            // The adapter is built from sugarDataList and the checked flag; later responses refill
            // that list and only call notifyDataSetChanged, while changes of checked go through
            // setShowConclusion in SugarGroupSelectListener.
            if (this.activity.dataAdapter == null) {
                BloodSugarActivity bloodSugarActivity = this.activity;
                bloodSugarActivity.dataAdapter = new BloodSugarAdapter(bloodSugarActivity.sugarDataList, this.activity.getResources(), this.activity, this.activity.checked);
                this.activity.dataRecycler.setAdapter(this.activity.dataAdapter);
                // Item clicks and edits go to SugarItemActionListener, which reaches the activity
                // through this callback's activity field.
                this.activity.dataAdapter.setListener(new SugarItemActionListener(this));
                return;
            }
            this.activity.dataAdapter.notifyDataSetChanged();
            return;
        }
        // For a non-zero code the server message is shown and the lists, chart and adapter stay as
        // they were.
        ToastUtil.showToast(res.msg);
    }

    @Override
    public void onError(String msg) {
        // On error only the loading dialog and a toast are touched; no list or chart changes.
        this.activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
