/*
 * Applies the drug-guide response to DrugGuideActivity. It hides the loading dialog, then either
 * binds the guidance list to the recycler view or shows the empty view. Failures only change
 * visibility; no message is shown.
 */
package mhos.ui.activity.disease_history;

import android.view.View;

import java.util.ArrayList;

import app.queue2.records.adapter.DrugGuideAdapter;

import app.check.net.DrugGuideApi;

import modulebase.net.res.check.DrugGuideRes;

class DrugGuideCallback implements DrugGuideApi.DrugGuideListener {
    final DrugGuideActivity activity;

    DrugGuideCallback(DrugGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        DrugGuideRes response = (DrugGuideRes) obj;
        // A non-zero code goes straight to the empty view, and response.msg is not displayed.
        if (response.code == 0) {
            ArrayList<DrugGuideRes.DrugGuideObj> lists = response.medicationGuidanceList;
            // A non-empty list is bound as is; visibility is not changed on this
            // path.
            if (lists != null && !lists.isEmpty()) {
                DrugGuideAdapter adapter = new DrugGuideAdapter(lists, activity.getResources(), activity);
                activity.recyclerView.setAdapter(adapter);
            } else {
                activity.nurseNoneView.setVisibility(View.VISIBLE);
                activity.recyclerView.setVisibility(View.GONE);
            }
        } else {
            activity.nurseNoneView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The msg argument is not used; the user only sees the empty view.
     */
    @Override
    public void onError(String msg) {
        activity.hideLoading();
        activity.nurseNoneView.setVisibility(View.VISIBLE);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
