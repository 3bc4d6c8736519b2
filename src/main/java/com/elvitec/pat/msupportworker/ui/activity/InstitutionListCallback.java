/*
 * Handles the institution-list response for SupportInstitutionListActivity: it hides the loading
 * indicator, then switches between the list and an empty view. A zero code with entries stores the
 * list and builds a new adapter, whose row taps load institutions again with the tapped entry's
 * id. Any other outcome shows the empty view instead; non-zero codes and errors also show a toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.View;

import com.elvitec.pat.msupportworker.net.res.GetInstitutionListRes;

import app.support.api.ServiceTypeTask;
import app.support.adapter.InstitutionAdapter;
import app.util.ToastUtil;

class InstitutionListCallback implements ServiceTypeTask.ServiceTypeResultListener {

    final SupportInstitutionListActivity activity;

    InstitutionListCallback(SupportInstitutionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {

        activity.hideLoading();
        GetInstitutionListRes res = ((GetInstitutionListRes)obj);
        if (res.code == 0) {
            // The field is assigned before the check, so it holds this response's list even when
            // that is null or empty. The click listener resolves tapped positions against this
            // field.
            activity.institutions = res.list;
            if (activity.institutions != null && activity.institutions.size() > 0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.adapter = new InstitutionAdapter(activity.institutions, activity.getResources(), activity);
                activity.adapter.setOnItemClickListener(new InstitutionClickListener(this));
                activity.recyclerView.setAdapter(activity.adapter);
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(res.msg);
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String desc) {

        activity.hideLoading();
        ToastUtil.showToast(desc);
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

}
