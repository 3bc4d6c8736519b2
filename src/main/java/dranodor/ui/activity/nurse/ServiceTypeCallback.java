/*
 * Handles the service-classification response for OrderDetailsActivity2. It copies the pneumonia
 * switch and title from the first detail of the first service into the activity's orderDetails. It
 * then either shows an announcement toast or opens FillInBasicInfoActivity with orderDetails in
 * the "ALL_INFOS" extra.
 */
package dranodor.ui.activity.nurse;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import app.util.ToastUtil;
import app.nurse.request.ClassificationListRequest;
import dranodor.net.res.nurse.NurseServiceTypeRes;

/**
 * 服务类型列表请求回调
 */
class ServiceTypeCallback implements ClassificationListRequest.ResultListener {
    final OrderDetailsActivity2 activity;

    ServiceTypeCallback(OrderDetailsActivity2 orderDetailsActivity2) {
        activity = orderDetailsActivity2;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();

        NurseServiceTypeRes serviceTypeRes = (NurseServiceTypeRes) obj;
        NurseServiceTypeRes.ServiceSwitch serviceSwitch = serviceTypeRes.getObj();
        ArrayList<NurseServiceTypeRes.AllService> serviceList = serviceTypeRes.getList();/*所有上门服务列表*/

        // Only index 0 of each list is read; a null or empty list at either level skips the copy
        // and leaves orderDetails unchanged.
        if (serviceList != null && serviceList.size() > 0) {
            NurseServiceTypeRes.AllService allService = serviceList.get(0);
            if (allService != null) {
                ArrayList<NurseServiceTypeRes.AllService.ServiceDetails> detailsList = allService.getList();/*所有上门服务列表*/
                if (detailsList != null && detailsList.size() > 0) {
                    NurseServiceTypeRes.AllService.ServiceDetails serviceDetails = detailsList.get(0);

                    // The existing detail object is updated in place and set back, so its other
                    // fields are kept and only the two pneumonia fields change.
                    NurseServiceTypeRes.AllService.ServiceDetails old = activity.orderDetails.getHomeClassificationDetailVo();
                    old.setPneumoniaSwitch(serviceDetails.getPneumoniaSwitch());
                    old.setPneumoniaTitle(serviceDetails.getPneumoniaTitle());

                    activity.orderDetails.setHomeClassificationDetailVo(old);
                }
            }
        }

        // Only "0" blocks and shows the announcement; any other value, null or a missing switch
        // included, opens the next screen.
        if (serviceSwitch != null && TextUtils.equals("0", serviceSwitch.getClassificationSwitch())) {
            ToastUtil.showToast(serviceSwitch.getAnnouncementContent());
        } else {
            /*进入下一个界面*/
            Intent intent = new Intent(activity, FillInBasicInfoActivity.class);
            // The extra is filled after the copy above, so the next screen receives the updated
            // pneumonia fields.
            intent.putExtra("ALL_INFOS", activity.orderDetails);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String error) {
        // On failure the activity's loadingFailed is called and no screen is opened.
        activity.dismissLoading();
        activity.loadingFailed();
    }
}
