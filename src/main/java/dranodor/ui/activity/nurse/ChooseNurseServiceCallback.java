/*
 * Fills ChooseNurseServiceActivity with the service categories from the classification list
 * request. The response's switch object is stored on the activity. When its classification switch
 * is "0", the announcement is shown in the tips view. The category list is appended to the
 * activity's services. An empty or missing list, or a request error, calls loadingFailed.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.nurse.request.ClassificationListRequest;
import dranodor.net.res.nurse.NurseServiceTypeRes;

class ChooseNurseServiceCallback implements ClassificationListRequest.ResultListener
{
    final ChooseNurseServiceActivity activity;
    
    ChooseNurseServiceCallback(final ChooseNurseServiceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final NurseServiceTypeRes nurseServiceTypeRes = (NurseServiceTypeRes)o;
        this.activity.serviceSwitch = nurseServiceTypeRes.getObj();
        // Only the string "0" reveals the tips. A null switch object or any other value leaves the
        // tips view as it was.
        if (this.activity.serviceSwitch != null && TextUtils.equals("0", this.activity.serviceSwitch.getClassificationSwitch())) {
            this.activity.tipsText.setVisibility(View.VISIBLE);
            this.activity.tipsText.setText(this.activity.serviceSwitch.getAnnouncementContent());
        }
        final ArrayList<NurseServiceTypeRes.AllService> list = nurseServiceTypeRes.getList();
        if (list != null && list.size() > 0) {
            // Items are added to whatever services already holds, without clearing it first.
            this.activity.services.addAll(list);
            this.activity.serviceTypeAdapter.notifyDataSetChanged();
        }
        else {
            this.activity.loadingFailed();
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        this.activity.loadingFailed();
    }
}
