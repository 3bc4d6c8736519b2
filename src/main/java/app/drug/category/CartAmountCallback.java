/*
 * Handles the server reply to a cart quantity change sent by ShopCartFragment.changeAmount. A zero
 * code redraws the cart from the reply and posts a DrugPlaceholder event, which the fragment
 * itself subscribes to and answers with a fresh loadCart. Any other code, or a failed request,
 * shows a toast, and a failure also calls the owner's reload.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.AddToCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class CartAmountCallback implements AddToCartTask.Listener {
    final ShopCartFragment owner;

    CartAmountCallback(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        owner.hideLoading();
        DrugAddToCenterRes res = (DrugAddToCenterRes) value;
        if (res.getCode() == 0) {
            owner.showCart(res);
            EventBus.getDefault().post(new DrugPlaceholder());
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String err) {
        owner.hideLoading();
        ToastUtil.showToast(err);
        owner.reload();
    }
}
