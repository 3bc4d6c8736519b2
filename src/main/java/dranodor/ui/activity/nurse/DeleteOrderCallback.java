/*
 * Handles the delete-order result for the activity held by a DeleteOrderConfirmListener. Both
 * paths hide the loading indicator first; on success it shows a toast and posts a MessageEvent on
 * the default EventBus.
 */
package dranodor.ui.activity.nurse;

import app.util.ToastUtil;
import app.nurse.request.DeleteOrderRequester;
import consult.event.MessageEvent;
import dranodor.net.res.nurse.GetOrderDetailsRes;

import org.greenrobot.eventbus.EventBus;

class DeleteOrderCallback implements DeleteOrderRequester.DeleteOrderListener {
    final DeleteOrderConfirmListener host;

    DeleteOrderCallback(DeleteOrderConfirmListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(Object obj) {
        host.activity.dismissLoading();

        GetOrderDetailsRes orderDetailsRes = (GetOrderDetailsRes) obj;
        // Code 0 counts as success; any other code shows the server's message instead.
        if (orderDetailsRes.getCode() == 0) {
            ToastUtil.showToast("订单删除成功");
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtil.showToast(orderDetailsRes.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        host.activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
