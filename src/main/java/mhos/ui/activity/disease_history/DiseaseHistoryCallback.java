/*
 * Turns the disease-history response into screen state on the owning DiseaseHistoryActivity. It
 * hides the loading dialog first, then either binds the returned list to the activity's recycler
 * view or shows the empty view. Item clicks on the bound list go to a DiseaseHistoryItemListener,
 * which reaches the activity back through this callback's field.
 */
package mhos.ui.activity.disease_history;

import android.view.View;

import app.nornetec.DiseaseHistoryRequest;
import app.queue2.records.adapter.DiseaseHistoryAdapter;

import app.util.ToastUtil;

import mhos.net.res.disease_his.DiseaseHistoryRes;

class DiseaseHistoryCallback implements DiseaseHistoryRequest.DiseaseHistoryListener {
    final DiseaseHistoryActivity activity;

    DiseaseHistoryCallback(DiseaseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        DiseaseHistoryRes response = (DiseaseHistoryRes) obj;
        // Only code 0 counts as success. Any other code shows the server message and switches to
        // the empty view.
        if (response.getCode() == 0) {
            DiseaseHistoryRes.DiseaseHistory historyobj = response.getObj();
            // A null payload object leaves both views in whatever state they already had.
            if (historyobj != null) {
                // The list is stored on the activity as well, because the item listener reads it
                // by position when a row is tapped.
                activity.details = historyobj.getList();
                if (activity.details != null && activity.details.size() > 0) {
                    activity.nurseNoneView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    DiseaseHistoryAdapter adapter = new DiseaseHistoryAdapter(activity.details, activity.getResources(), activity);
                    // The listener is handed this callback rather than the activity, and reads the
                    // activity through the callback's field.
                    adapter.setOnItemClickListener(new DiseaseHistoryItemListener(this));
                    activity.recyclerView.setAdapter(adapter);
                } else {
                    activity.nurseNoneView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(response.getMsg());
            activity.nurseNoneView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // A transport failure is handled like a failing code: the message is shown and the empty
        // view replaces the list.
        activity.hideLoading();
        ToastUtil.showToast(msg);
        activity.nurseNoneView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
