/*
 * Handles the reply after ChooseServiceTimeActivity saves the chosen service time.
 */
package dranodor.ui.activity.nurse;

import org.greenrobot.eventbus.EventBus;

import app.home.order.BaseEditPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;

class ServiceTimeCallback implements BaseEditPresenter.BaseEditListener
{
    final ChooseServiceTimeActivity activity;
    
    ServiceTimeCallback(final ChooseServiceTimeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(final Object o) {
        this.activity.dismissLoading();
        final DiseaseRes diseaseRes = (DiseaseRes)o;
        // The server message is toasted whatever the code. Only code 0 posts orderInfo on the
        // default EventBus and closes the screen.
        ToastUtil.showToast(diseaseRes.getMsg());
        if (diseaseRes.getCode() == 0) {
            EventBus.getDefault().post(this.activity.orderInfo);
            this.activity.finish();
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
