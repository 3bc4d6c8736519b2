/*
 * Handles the server reply to ShopCartFragment.submitOrder. A zero code opens ConfirmOrderActivity
 * and hands it the confirmed order object from the reply, together with the extra argument "1".
 * Any other code, or a failed request, only hides the loading state and shows a toast. The cart
 * itself is not touched here.
 */
package app.drug.category;

import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.example.mdrugs.ui.activity.ConfirmOrderActivity;

import app.drug.order.net.ConfirmOrderTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

class ConfirmOrderCallback implements ConfirmOrderTask.ConfirmOrderListener {
    final ShopCartFragment owner;

    ConfirmOrderCallback(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        owner.hideLoading();
        ConfirmOrderRes res = (ConfirmOrderRes) value;
        if (res.getCode() == 0) {
            ConfirmOrderRes.ConfirmOrder order = res.getObj();
            IntentUtil.startActivityWithBundle(ConfirmOrderActivity.class, order, "1");
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String err) {
        owner.hideLoading();
        ToastUtil.showToast(err);
    }
}
