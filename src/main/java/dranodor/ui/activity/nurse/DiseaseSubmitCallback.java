/*
 * Handles a BaseEditPresenter reply for ServiceAddressListActivity in the same way. The loading
 * indicator is cleared and the response message is toasted whatever the code. Code 0 also posts
 * the activity's demand object to EventBus subscribers and finishes the activity.
 */
package dranodor.ui.activity.nurse;

import app.home.order.BaseEditPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;
import org.greenrobot.eventbus.EventBus;

class DiseaseSubmitCallback implements BaseEditPresenter.BaseEditListener {
    final ServiceAddressListActivity activity;

    DiseaseSubmitCallback(ServiceAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        activity.hideLoading();
        DiseaseRes relationshipRes = (DiseaseRes) obj;
        String msg = relationshipRes.getMsg();
        ToastUtil.showToast(msg);
        int code = relationshipRes.getCode();
        if (code == 0) {
            EventBus.getDefault().post(activity.demand);
            activity.finish();
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
