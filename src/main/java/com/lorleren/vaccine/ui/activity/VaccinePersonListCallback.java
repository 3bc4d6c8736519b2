/*
 * Fills VaccinePersonListActivity's person list from the patient list reply. Code 0 with rows
 * replaces personList in place and shows the recycler. An empty reply, a non-zero code or a
 * request error all switch to the empty view, and the latter two also toast the message.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;

import app.util.ToastUtil;
import app.vaccine.order.VaccinePatientListPresenter;

import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import java.util.ArrayList;

class VaccinePersonListCallback implements VaccinePatientListPresenter.ResultListener {
    final VaccinePersonListActivity activity;

    VaccinePersonListCallback(VaccinePersonListActivity vaccinePersonListActivity) {
        this.activity = vaccinePersonListActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccinePersonListRes res = (VaccinePersonListRes) obj;
        if (res.code == 0) {
            ArrayList<VaccinePersonListRes.VaccinePerson> list = res.list;
            if (list == null || list.size() <= 0) {
                // personList still holds its earlier rows here, although the recycler is hidden.
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.personRecycler.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.personRecycler.setVisibility(View.VISIBLE);
                // Replacing in place keeps the same list object that PersonItemActionListener and
                // PersonDeleteListener index by position, so positions from later taps map to the
                // new rows.
                activity.personList.clear();
                activity.personList.addAll(list);
                activity.personAdapter.notifyDataSetChanged();
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.personRecycler.setVisibility(View.GONE);
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.personRecycler.setVisibility(View.GONE);
    }
}
