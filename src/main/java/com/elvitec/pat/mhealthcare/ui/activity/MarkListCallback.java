/*
 * Handles the reply listing blood-sugar standards for AddMarkActivity. On code 0 with a non-empty
 * list, it refills activity.conclusions and builds a SugarConclusionAdapter with the current
 * stdCode. It then attaches a SugarConclusionCallback and installs the adapter. Other codes and
 * errors toast the message.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.device.api.GlucoseStandardPresenter;
import app.health.adapter.SugarConclusionAdapter;
import app.util.ToastUtil;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarMarkRes;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

import java.util.ArrayList;

class MarkListCallback implements GlucoseStandardPresenter.GlucoseStandardListener {
    final AddMarkActivity activity;
    /**
     * Stays null until the first non-empty successful reply. SugarConclusionCallback reads it
     * through this object.
     */
    SugarConclusionAdapter adapter;

    MarkListCallback(AddMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.dismissLoading();
        BloodSugarMarkRes res = (BloodSugarMarkRes) data;
        if (res.code == 0) {
            ArrayList<BloodSugarRes.SugarConclution> items = res.list;
            // A successful but null or empty list leaves the old items and adapter untouched and
            // shows no message.
            if (items != null && items.size() > 0) {
                activity.conclusions.clear();
                activity.conclusions.addAll(items);
                adapter = new SugarConclusionAdapter(activity.conclusions, activity.getResources(), activity, activity.stdCode);
                adapter.setListener(new SugarConclusionCallback(this));
                activity.recyclerView.setAdapter(adapter);
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
