/*
 * Handles the reply to deleting an address. When the code is 0 and succ is true, it posts an
 * OrderRefreshEvent so subscribers can reload. Any other response, a null one, or an error is
 * ignored without telling the user.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.DeleteAddressTask;
import consult.event.OrderRefreshEvent;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class ServiceAddressListCallback implements DeleteAddressTask.DeleteAddressListener {
    final ServiceAddressListActivity activity;

    ServiceAddressListCallback(ServiceAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        AddressListRes addressListRes = (AddressListRes) obj;
        if (addressListRes != null) {
            int code = addressListRes.getCode();
            boolean succ = addressListRes.isSucc();
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        }
    }

    @Override
    public void onError(String msg) {
    }
}
