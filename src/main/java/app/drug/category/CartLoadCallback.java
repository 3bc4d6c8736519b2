/*
 * Handles the server reply to ShopCartFragment.loadCart by hiding the loading state, then drawing
 * the cart when the code is zero or showing the server message otherwise. Unlike the amount and
 * delete callbacks, it posts no event, so a reload here does not trigger another one.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.CartListTask;
import app.util.ToastUtil;

class CartLoadCallback implements CartListTask.Listener {
    final ShopCartFragment owner;

    CartLoadCallback(ShopCartFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        owner.hideLoading();
        DrugAddToCenterRes res = (DrugAddToCenterRes) value;
        if (res.getCode() == 0) {
            owner.showCart(res);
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
