/*
 * Takes the response of the service-time edit request for ChooseServiceTimeActivity. Both the
 * result path and the error path dismiss loading before anything else. The result is cast to
 * DiseaseRes and read for its message and code, while errors only show a toast.
 */
package dranodor.ui.activity.nurse;

import dranodor.net.res.nurse.DiseaseRes;

import org.greenrobot.eventbus.EventBus;

import app.home.order.BaseEditPresenter;
import app.util.ToastUtil;

class ChooseServiceTimeCallback implements BaseEditPresenter.BaseEditListener {
    final ChooseServiceTimeActivity activity;

    ChooseServiceTimeCallback(ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(Object obj) {
        activity.dismissLoading();
        DiseaseRes data = (DiseaseRes) obj;
        ToastUtil.showToast(data.getMsg());
        // The message is shown for every code. Only code 0 posts the order info and closes the
        // screen.
        if (data.getCode() == 0) {
            EventBus.getDefault().post(activity.orderInfo);
            activity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
