/*
 * Handles the result of an order-deletion request for a DeleteOrderClickListener2. Both paths
 * first hide the loading dialog of that listener's activity; a response code of 0 then shows a
 * success toast and broadcasts a MessageEvent, while any other code or an error only shows the
 * message text.
 */
package dranodor.ui.activity.nurse2;

import dranodor.net.res.nurse.GetOrderDetailsRes;

import app.nurse.request.DeleteOrderRequester;
import consult.event.MessageEvent;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class DeleteOrderCallback2 implements DeleteOrderRequester.DeleteOrderListener {
    final DeleteOrderClickListener2 clickListener;

    DeleteOrderCallback2(DeleteOrderClickListener2 listener) {
        this.clickListener = listener;
    }

    @Override
    public void onResponse(Object ret) {
        clickListener.activity.dismissLoading();
        GetOrderDetailsRes response = (GetOrderDetailsRes) ret;
        if (response.getCode() == 0) {
            ToastUtil.showToast("订单删除成功");
            // RewardListActivity2 reloads its list on every MessageEvent, so this post refreshes
            // such screens after a deletion.
            EventBus.getDefault().post(new MessageEvent());
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        this.clickListener.activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
