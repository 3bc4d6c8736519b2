/*
 * Handles the patient list response for PatientListActivity and switches between the list and the
 * empty view. A non-empty list is copied into activity.patients and shown. An empty list, a
 * non-zero code or a network error hide the list and show the empty view, and the last two also
 * toast the message.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.View;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import app.support.api.PatientListPresenter;
import app.support.adapter.PatientListAdapter;
import app.util.ToastUtil;

import java.util.ArrayList;

class PatientListCallback implements PatientListPresenter.PatientListListener {
        final PatientListActivity activity;

        PatientListCallback(PatientListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            PatientListRes data = (PatientListRes) res;
            if (data.code == 0) {
                ArrayList<PatientListRes.PatientDetails> list = data.list;
                if (list != null && list.size() > 0) {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    // The list is cleared and refilled rather than reassigned because the adapter
                    // keeps this same list object.
                    activity.patients.clear();
                    activity.patients.addAll(list);
                    // The adapter is built once, on the first non-empty result, with a
                    // PatientListAdapterListener wrapping this callback. Later results only notify
                    // it that the data changed.
                    if (activity.adapter == null) {
                        activity.adapter = new PatientListAdapter(activity.patients, activity.getResources(), activity);
                        activity.adapter.setListener(new PatientListAdapterListener(this));
                        activity.recyclerView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // activity.patients is not cleared here, so the previous entries stay in
                    // memory while the empty view is shown.
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(data.msg);
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
