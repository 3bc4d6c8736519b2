/*
 * Handles the reply to a demand submission from ServiceDetailsActivity2: it hides the loading
 * indicator and toasts the message, and on code 0 it broadcasts an OrderEvent and closes the
 * screen.
 */
package dranodor.ui.activity.nurse2;

import com.google.gson.Gson;

import dranodor.net.res.nurse.DiseaseRes;

import app.util.PrefsStore;
import app.util.ToastUtil;
import app.home.order.DemandAddPresenter;
import app.ui.event.OrderEvent;
import org.greenrobot.eventbus.EventBus;

class ServiceDetailsSubmitCallback implements DemandAddPresenter.DemandAddListener {
    final ServiceDetailsActivity2 activity;

    ServiceDetailsSubmitCallback(ServiceDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.hideLoading();
        DiseaseRes response = (DiseaseRes) obj;
        ToastUtil.showToast(response.getMsg() + "");
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new OrderEvent());
            // When the service details carry no orderListEvent, the activity's order info is saved
            // as JSON under keyTimeInfo before finishing.
            if (activity.serviceDetails.orderListEvent == null) {
                PrefsStore.putPref(PrefsStore.keyTimeInfo, new Gson().toJson(activity.orderInfo));
            }
            activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
