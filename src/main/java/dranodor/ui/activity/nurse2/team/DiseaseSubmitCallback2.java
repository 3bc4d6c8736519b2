/*
 * Finishes a submit from EditInfosActivity3: it hides loading and toasts the server message. On
 * code 0 it posts the activity's order on the default EventBus and closes the activity.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse.DiseaseRes;

import app.home.order.DemandAddPresenter;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 回调：提交信息
 */
class DiseaseSubmitCallback2 implements DemandAddPresenter.DemandAddListener {
    final EditInfosActivity3 activity;

    DiseaseSubmitCallback2(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.hideLoading();
        DiseaseRes orderRes = (DiseaseRes) obj;
        ToastUtil.showToast(orderRes.getMsg());
        if (orderRes.getCode() == 0) {
            // The order is posted before finish, so subscribers receive the object the activity
            // built.
            EventBus.getDefault().post(activity.order);
            activity.finish();
        }
    }

    @Override
    public void onError(String content) {
        activity.hideLoading();
        ToastUtil.showToast(content);
    }
}
