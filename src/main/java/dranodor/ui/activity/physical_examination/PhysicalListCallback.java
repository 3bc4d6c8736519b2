/*
 * Loads the examination history into the list screen. Code 0 shows the list, appends each history
 * entry to the activity's orderList and gives the patient name to the adapter. A non-zero code or
 * a transport error shows a toast and swaps the list for the empty view. A null response only
 * hides loading.
 */
package dranodor.ui.activity.physical_examination;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.physical_examination.PhysicalExaminationListRes;

import app.exam.net.ReportListLoader;
import app.util.ToastUtil;

class PhysicalListCallback implements ReportListLoader.ResultListener {
    final PhysicalListActivity activity;

    PhysicalListCallback(final PhysicalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationListRes listRes = (PhysicalExaminationListRes) response;
        if (listRes != null) {
            if (listRes.getCode() == 0) {
                // The list is made visible even when the history turns out to be null or empty.
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);

                PhysicalExaminationListRes.PhysicalExamination obj = listRes.getObj();
                ArrayList<PhysicalExaminationListRes.PhysicalExaminationList> historyList = obj.getHistoryList();
                if (historyList!=null) {
                    // This appends rather than replaces, so repeating the request adds the same
                    // entries a second time.
                    activity.orderList.addAll(historyList);
                }
                activity.adapter.setPatientName(obj.getUser().getName());

            } else {
                ToastUtil.showToast(listRes.getMsg());
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
