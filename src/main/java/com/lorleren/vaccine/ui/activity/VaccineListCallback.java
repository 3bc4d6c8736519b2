/*
 * Fills MainActivityVaccine's vaccine list from the list reply. A successful non-empty reply
 * replaces vaccineList in place, shows the recycler and refreshes the adapter. An empty or null
 * list, or a request error, shows the empty view instead. A reply without succ only toasts its
 * message and leaves the views as they were.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.vaccine.order.VaccineParentChildListTask;

import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

class VaccineListCallback implements VaccineParentChildListTask.ResultListener {
    final MainActivityVaccine activity;

    VaccineListCallback(MainActivityVaccine mainActivityVaccine) {
        activity = mainActivityVaccine;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineListRes res = (VaccineListRes) obj;
        if (res.succ) {
            ArrayList<VaccineListRes.VaccineList> list = res.list;
            if (list == null || list.size() <= 0) {
                // Here vaccineList keeps its earlier contents; only the visibility of the two
                // views changes.
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            } else {
                // Replacing in place keeps the same list object that VaccineItemClickListener
                // passes on a tap, so taps always send the latest rows.
                activity.vaccineList.clear();
                activity.vaccineList.addAll(list);
                if (list.size() == 0) {
                    IntentUtil.startActivityWithBundle(VaccineAppointmentActivity.class, activity.vaccineList, new String[]{"0"});
                }
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
