/*
 * Handles the reply to placing an order again from ChangeOrderActivity, hiding the loading
 * indicator first. Code 0 shows a booking-succeeded toast, posts a MessageEvent and closes the
 * screen. Any other code, or an error, shows a booking-failed toast with the message appended.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.OrderAgainPresenter;
import consult.event.MessageEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class ChangeOrderCallback implements OrderAgainPresenter.OrderAgainListener {
    final ChangeOrderActivity activity;

    ChangeOrderCallback(ChangeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        AddressListRes nurseFunBackRes = (AddressListRes) obj;
        // Only the code is checked here; the succ flag is not read.
        if (nurseFunBackRes.getCode() == 0) {
            ToastUtil.showToast("预约成功");
            EventBus.getDefault().post(new MessageEvent());
            activity.finish();
        } else {
            String msg = nurseFunBackRes.getMsg();
            ToastUtil.showToast("预约失败:" + msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast("预约失败:" + msg);
    }
}
