/*
 * Handles the delete-order response started by DeleteOrderClickListener. Both paths first dismiss
 * the order activity's loading dialog. Code 0 toasts "order deleted" and posts a MessageEvent on
 * the default EventBus. Any other code toasts the server message, and a failure toasts the error
 * text.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.DeleteOrderRequester;
import consult.event.MessageEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.GetOrderDetailsRes;
import org.greenrobot.eventbus.EventBus;

class DeleteOrderCallback2 implements DeleteOrderRequester.DeleteOrderListener {
    final DeleteOrderClickListener listener;

    DeleteOrderCallback2(DeleteOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Object obj) {
        listener.activity.dismissLoading();
        GetOrderDetailsRes res = (GetOrderDetailsRes) obj;
        if (res.getCode() == 0) {
            ToastUtil.showToast("订单删除成功");
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String message) {
        listener.activity.dismissLoading();
        ToastUtil.showToast(message);
    }
}
