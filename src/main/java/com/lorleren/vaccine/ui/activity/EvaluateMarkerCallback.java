/*
 * Receives the evaluation tag list for VaccineServiceEvaluateActivity. On code 0 it stores the
 * list in the activity's markers field, builds a RemarkAdapter over it, attaches
 * MarkerToggleListener for taps and sets the adapter on markerList. Otherwise it toasts the
 * message.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.adapter.RemarkAdapter;
import app.vaccine.order.EvaluateTagTask;

import com.lorleren.vaccine.net.res.EvaluateMarkerRes;

class EvaluateMarkerCallback implements EvaluateTagTask.ResultListener {
    final VaccineServiceEvaluateActivity activity;

    EvaluateMarkerCallback(VaccineServiceEvaluateActivity vaccineServiceEvaluateActivity) {
        this.activity = vaccineServiceEvaluateActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        EvaluateMarkerRes res = (EvaluateMarkerRes) obj;
        if (res.code == 0) {
            // markers must be assigned before the adapter is built, because the adapter and
            // MarkerToggleListener both work on this same list object.
            activity.markers = res.list;
            activity.markerAdapter = new RemarkAdapter(activity.markers, activity.getResources(), activity);
            // The listener receives this callback rather than the activity, and reaches the
            // activity through its activity field.
            activity.markerAdapter.setOnRemarkClickListener(new MarkerToggleListener(this));
            activity.markerList.setAdapter(activity.markerAdapter);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
