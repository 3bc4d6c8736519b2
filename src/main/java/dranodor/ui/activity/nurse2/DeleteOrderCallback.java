/*
 * Handles the reply to an order-delete request started from the order list's confirm dialog. The
 * loading dialog is dismissed first in every case. A non-zero code shows the server message. Code
 * 0 shows a success toast and posts a MessageEvent, which NurseOrderActivityDemind2 answers by
 * reloading its current tab from page 1.
 */
package dranodor.ui.activity.nurse2;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import org.greenrobot.eventbus.EventBus;

import app.nurse.request.DeleteOrderRequester;
import consult.event.MessageEvent;
import app.util.ToastUtil;

class DeleteOrderCallback implements DeleteOrderRequester.DeleteOrderListener {
    final DeleteOrderClickListener orderActivity;

    DeleteOrderCallback(DeleteOrderClickListener orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onResponse(Object info) {

        orderActivity.demindActivity.dismissLoading();

        GetOrderDetailsRes res = (GetOrderDetailsRes) info;
        if (res.getCode() != 0) {
            ToastUtil.showToast(res.getMsg());
            return;
        }
        ToastUtil.showToast("订单删除成功");
        EventBus.getDefault().post(new MessageEvent());
    }

    @Override
    public void onError(String msg) {
        orderActivity.demindActivity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
