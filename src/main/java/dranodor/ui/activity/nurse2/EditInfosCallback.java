/*
 * Handles the result of a demand-add request for EditInfosActivity2. Both outcomes hide the
 * loading view and toast the message, and only a response code of 0 posts the activity's orderBean
 * on the default EventBus and finishes the screen.
 */
package dranodor.ui.activity.nurse2;

import app.home.order.DemandAddPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;
import org.greenrobot.eventbus.EventBus;

class EditInfosCallback implements DemandAddPresenter.DemandAddListener {


    final EditInfosActivity2 activity;

    EditInfosCallback(EditInfosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        activity.hideLoading();
        // The result is cast straight to DiseaseRes; any other type throws ClassCastException.
        DiseaseRes diseaseRes = (DiseaseRes) o;
        String msg = diseaseRes.getMsg();
        ToastUtil.showToast(msg);
        int code = diseaseRes.getCode();
        if (code == 0) {
            // 成功后结束页面
            EventBus.getDefault().post(activity.orderBean);
            activity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
