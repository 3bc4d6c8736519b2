/*
 * Applies a blood pressure load reply to BloodPressureActivity. autoLoad, which TypeACheckListener
 * and TypeBCheckListener set, selects the A or B data sets throughout. The reply sets the chart
 * series, the list contents and the max/min values, then creates the list adapter or refreshes it,
 * and finally calls updateChart. A non-zero code closes the dialog and shows nothing else.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.text.TextUtils;

import app.device.api.BloodPressurePresenter;
import app.health.adapter.BloodPressureAdapter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

import java.util.ArrayList;

class PressureLoadCallback implements BloodPressurePresenter.BloodPressureListener {
    final BloodPressureActivity activity;

    PressureLoadCallback(BloodPressureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        BloodPressureRes res = (BloodPressureRes) obj;
        if (res.getCode() == 0) {

            BloodPressureRes.BloodPressureResDetails resDetails = res.getObj();
            // The chart normally uses chartDatasA or chartDatasB. A periodType of "day" switches
            // it to the matching allDatas list, so with autoLoad false and "day" the chart shows
            // allDatasB.
            if (activity.autoLoad) {
                activity.pressures = resDetails.chartDatasA;
                if (TextUtils.equals("day", activity.periodType)) {
                    activity.pressures = resDetails.allDatasA;
                }
            } else {
                activity.pressures = resDetails.chartDatasB;
                if (TextUtils.equals("day", activity.periodType)) {
                    activity.pressures = resDetails.allDatasB;
                }
            }

            ArrayList<BloodPressureRes.BloodPressure> listA = resDetails.allDatasA;
            ArrayList<BloodPressureRes.BloodPressure> listB = resDetails.allDatasB;
            if (activity.autoLoad) {
                // A null list keeps the previous rows. Otherwise the same filteredPressures
                // instance is cleared and refilled rather than replaced, because the adapter holds
                // that instance.
                if (listA != null) {
                    activity.filteredPressures.clear();
                    activity.filteredPressures.addAll(listA);
                }
                BloodPressureRes.State statA = resDetails.statA;
                if (statA != null) {
                    // The maximum comes from the max entry's sbp and the minimum from the min
                    // entry's dbp. A missing entry leaves the earlier value in place.
                    if (statA.max != null) {
                        activity.maxValue = statA.max.sbp;
                    }
                    if (statA.min != null) {
                        activity.minValue = statA.min.dbp;
                    }
                }
                // For measureType "2", pulse bounds (maxPul, minPul) replace the pressure bounds
                // just set.
                if (statA != null && TextUtils.equals(activity.measureType, "2")) {
                    activity.maxValue = statA.maxPul;
                    activity.minValue = statA.minPul;
                }
            } else {
                if (listB != null) {
                    activity.filteredPressures.clear();
                    activity.filteredPressures.addAll(listB);
                }
                BloodPressureRes.State statB = resDetails.statB;
                if (statB != null) {
                    if (statB.max != null) {
                        activity.maxValue = statB.max.sbp;
                    }
                    if (statB.min != null) {
                        activity.minValue = statB.min.dbp;
                    }
                }
                if (statB != null && TextUtils.equals(activity.measureType, "2")) {
                    activity.maxValue = statB.maxPul;
                    activity.minValue = statB.minPul;
                }
            }

            // The adapter and its delete listener are created only on the first successful load.
            // Later loads only notify it, since it already shares filteredPressures.
            if (activity.pressureAdapter == null) {
                activity.pressureAdapter = new BloodPressureAdapter(activity.filteredPressures, activity.getResources(), activity, activity.measureType);
                activity.pressureAdapter.setListener(new PressureDeleteClickCallback(this));
                activity.recyclerView.setAdapter(activity.pressureAdapter);
            } else {
                activity.pressureAdapter.notifyDataSetChanged();
            }
            // Runs last so the chart sees the new pressures, maxValue and minValue together.
            activity.updateChart();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
