/*
 * Loads the service categories into ChooseNurseServiceActivity2. It keeps the response obj as
 * selectedSwitch and shows its announcement when the classification switch is "0". It then appends
 * the categories to allServices, preselects the first category's services, and refreshes both
 * adapters. An empty or missing list, or an error, calls loadingFailed.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.NurseServiceTypeRes;
import app.nurse.request.ClassificationListRequest;

class ServiceTypeCallback implements ClassificationListRequest.ResultListener {
    final ChooseNurseServiceActivity2 activity;

    ServiceTypeCallback(ChooseNurseServiceActivity2 chooseNurseServiceActivity2) {
        this.activity = chooseNurseServiceActivity2;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        NurseServiceTypeRes nurseServiceTypeRes = (NurseServiceTypeRes) obj;
        this.activity.selectedSwitch = nurseServiceTypeRes.getObj();
        // Any other switch value, or a null obj, leaves tipsText in its previous state.
        if (this.activity.selectedSwitch != null && TextUtils.equals("0", this.activity.selectedSwitch.getClassificationSwitch())) {
            this.activity.tipsText.setVisibility(View.VISIBLE);
            this.activity.tipsText.setText(this.activity.selectedSwitch.getAnnouncementContent());
        }
        ArrayList<NurseServiceTypeRes.AllService> list = nurseServiceTypeRes.getList();
        if (list == null || list.size() <= 0) {
            this.activity.loadingFailed();
            return;
        }
        // Categories are appended, not replaced, so a second successful load adds them after those
        // already held.
        this.activity.allServices.addAll(list);
        // After a non-empty list this is always true. The first category's services fill the
        // service list before any title is tapped.
        if (this.activity.allServices.size() > 0) {
            this.activity.serviceDetailsList.clear();
            this.activity.serviceDetailsList.addAll(this.activity.allServices.get(0).getList());
        }
        this.activity.serviceAdapter.notifyDataSetChanged();
        // Both adapters are notified, because the service list and the category titles have both
        // changed.
        this.activity.titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        this.activity.loadingFailed();
    }
}
