/*
 * Handles the result of deleting a requirement for RequirementListActivity2. It hides the loading
 * view and toasts the server message, and on code 0 it reloads the activity's requirement list and
 * posts an empty OrderEvent so order lists elsewhere can update.
 */
package dranodor.ui.activity.nurse2;

import app.ui.event.OrderEvent;
import app.home.order.DemandDeletePresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;
import org.greenrobot.eventbus.EventBus;

class RequirementDeleteCallback implements DemandDeletePresenter.DemandDeleteListener {

    final RequirementListActivity2 activity;

    RequirementDeleteCallback(RequirementListActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object msgRes) {
        activity.hideLoading();
        DiseaseRes diseaseRes = (DiseaseRes) msgRes;
        String msg = diseaseRes.getMsg();
        ToastUtil.showToast(msg);
        int code = diseaseRes.getCode();
        if (code == 0) {
            // The reload starts before the event is posted, and both happen only on success.
            activity.loadRequirements();
            // 发送全局，更新订单列表事件
            EventBus.getDefault().post(new OrderEvent());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
