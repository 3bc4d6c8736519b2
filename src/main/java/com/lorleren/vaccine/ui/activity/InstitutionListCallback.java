/*
 * Handles each page of the institution search for SearchInstitutionActivity. Each successful page
 * is appended to the activity's institutions list, and the reply's lastPage flag is copied over.
 * The first page creates the InstitutionAdapter and its click listener; later pages only notify
 * that adapter. LoadMoreScrollListener reads lastPage and the list size to ask for the next page.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.ToastUtil;
import app.vaccine.adapter.InstitutionAdapter;
import app.vaccine.order.InstitutionListTask;

import com.lorleren.vaccine.net.res.VaccineInstitutionListRes;

import java.util.ArrayList;

/**
 * 获取机构列表
 */
class InstitutionListCallback implements InstitutionListTask.ResultListener {
    final SearchInstitutionActivity activity;

    InstitutionListCallback(SearchInstitutionActivity searchInstitutionActivity) {
        this.activity = searchInstitutionActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineInstitutionListRes res = (VaccineInstitutionListRes) obj;
        if (res.code == 0) {
            VaccineInstitutionListRes.VaccineInstitutionListObj dataObj = res.obj;
            // With no obj nothing is updated, so lastPage keeps its earlier value and the adapter
            // is not refreshed.
            if (dataObj == null) {
                return;
            }
            activity.lastPage = dataObj.lastPage;
            ArrayList<VaccineInstitutionListRes.VaccineInstitutionListObjDe> list = dataObj.classificationDetailList;
            if (list != null) {
                // Rows are only appended, never replaced: two pages of 10 give 20 rows, and this
                // callback never clears the list.
                activity.institutions.addAll(list);
            }
            // A null adapter marks the first page. Creating it once keeps one adapter and one
            // click listener across every later page.
            if (activity.institutionAdapter == null) {
                activity.institutionAdapter = new InstitutionAdapter(activity.institutions, activity.getResources(), activity);
                activity.recyclerView.setAdapter(activity.institutionAdapter);
                activity.institutionAdapter.setOnInstitutionClickListener(new InstitutionItemClickListener(this));
            } else {
                activity.institutionAdapter.notifyDataSetChanged();
            }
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
