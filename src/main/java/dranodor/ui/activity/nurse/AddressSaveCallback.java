/*
 * Handles the reply to the address update request from AddServiceAddressActivity, hiding the
 * loading indicator first. A response with code 0 and succ true posts an OrderRefreshEvent and
 * finishes the activity. A failed response or a transport error is shown as a toast.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.AddressUpdatePresenter;
import consult.event.OrderRefreshEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class AddressSaveCallback implements AddressUpdatePresenter.AddressUpdateListener {
    final AddServiceAddressActivity activity;

    AddressSaveCallback(AddServiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        AddressListRes relationshipRes = (AddressListRes) obj;
        // A null response does nothing beyond hiding the loading indicator.
        if (relationshipRes != null) {
            int code = relationshipRes.getCode();
            boolean succ = relationshipRes.isSucc();
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
                activity.finish();
            } else {
                String msg = relationshipRes.getMsg();
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null to the toast.
                ToastUtil.showToast("" + msg);
            }
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast("" + msg);
    }
}
