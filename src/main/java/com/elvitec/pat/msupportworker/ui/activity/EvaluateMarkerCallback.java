/*
 * Receives the evaluation tag list for SupportServiceEvaluateActivity and stores it on the
 * activity. It binds a new MarkerAdapter to the tag list and wires MarkerToggleListener to it, so
 * tapping a tag flips its checked state. Failures clear the loading indicator and show a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.EvaluateMarkerRes;

import app.support.adapter.MarkerAdapter;
import app.support.api.EvaluateTagTask;
import app.util.ToastUtil;

class EvaluateMarkerCallback implements EvaluateTagTask.EvaluateTagResultListener {
    final SupportServiceEvaluateActivity activity;

    EvaluateMarkerCallback(SupportServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        EvaluateMarkerRes res = (EvaluateMarkerRes) object;
        if (res.code == 0) {
            // The reply's list is kept by reference, so MarkerToggleListener edits these same
            // objects; each successful reply builds a new adapter instead of refreshing the old
            // one.
            activity.markers = res.list;
            activity.markerAdapter = new MarkerAdapter(activity.markers, activity.getResources(), activity);
            activity.markerAdapter.setListener(new MarkerToggleListener(this));
            activity.tagList.setAdapter(activity.markerAdapter);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
