/*
 * Handles the classification list that OrderDetailsActivity fetches before sending the order on to
 * be filled in. It copies the pneumonia switch and title of the first service in the first
 * category into the order's details. Then it either toasts the announcement when classification is
 * switched off, or opens FillInBasicInfoActivity with the updated details. Request errors call
 * loadingFailed.
 */
package dranodor.ui.activity.nurse;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import app.nurse.request.ClassificationListRequest;
import app.util.ToastUtil;
import dranodor.net.res.nurse.NurseServiceTypeRes;

class OrderServiceCallback implements ClassificationListRequest.ResultListener
{
    final OrderDetailsActivity activity;
    
    OrderServiceCallback(final OrderDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final NurseServiceTypeRes nurseServiceTypeRes = (NurseServiceTypeRes)o;
        final NurseServiceTypeRes.ServiceSwitch obj = nurseServiceTypeRes.getObj();
        final ArrayList<NurseServiceTypeRes.AllService> list = nurseServiceTypeRes.getList();
        if (list != null && list.size() > 0) {
            // Only the first category and its first service are read, and any others are ignored.
            final NurseServiceTypeRes.AllService allService = list.get(0);
            if (allService != null) {
                final ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> serviceList = allService.getList();
                if (serviceList != null && serviceList.size() > 0) {
                    // Copy the current pneumonia settings into the order's service details
                    final NurseServiceTypeRes.AllService.ServiceDetails serviceDetails = serviceList.get(0);
                    // getHomeClassificationDetailVo must return an object here, because its
                    // setters are called on it directly.
                    final NurseServiceTypeRes.AllService.ServiceDetails homeClassificationDetailVo = this.activity.details.getHomeClassificationDetailVo();
                    homeClassificationDetailVo.setPneumoniaSwitch(serviceDetails.getPneumoniaSwitch());
                    homeClassificationDetailVo.setPneumoniaTitle(serviceDetails.getPneumoniaTitle());
                    this.activity.details.setHomeClassificationDetailVo(homeClassificationDetailVo);
                }
            }
        }
        // When the switch is "0", the announcement is toasted and navigation is skipped. A missing
        // obj is treated as not switched off.
        if (obj != null && TextUtils.equals("0", obj.getClassificationSwitch())) {
            ToastUtil.showToast(obj.getAnnouncementContent());
            return;
        }
        final Intent intent = new Intent(this.activity, FillInBasicInfoActivity.class);
        // The details travel under the key ALL_INFOS, carrying the pneumonia values copied above.
        intent.putExtra("ALL_INFOS", this.activity.details);
        this.activity.startActivity(intent);
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        // Errors call loadingFailed rather than toasting the message.
        this.activity.loadingFailed();
    }
}
