/*
 * Reports the result of an order delete started by DeleteOrderClickListener2, reaching the order
 * details activity through that listener's field.
 */
package dranodor.ui.activity.nurse;

import org.greenrobot.eventbus.EventBus;

import app.nurse.request.DeleteOrderRequester;
import consult.event.MessageEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.GetOrderDetailsRes;

class DeleteOrderCallback3 implements DeleteOrderRequester.DeleteOrderListener
{
    final DeleteOrderClickListener2 owner;
    
    DeleteOrderCallback3(final DeleteOrderClickListener2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(final Object o) {
        this.owner.activity.dismissLoading();
        final GetOrderDetailsRes getOrderDetailsRes = (GetOrderDetailsRes)o;
        // Code 0 toasts a fixed "order deleted" text and posts an empty MessageEvent on the
        // default EventBus for its subscribers. Any other code toasts the server message instead.
        if (getOrderDetailsRes.getCode() == 0) {
            ToastUtil.showToast("订单删除成功");
            EventBus.getDefault().post(new MessageEvent());
        }
        else {
            ToastUtil.showToast(getOrderDetailsRes.getMsg());
        }
    }
    
    @Override
    public void onError(final String s) {
        this.owner.activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
