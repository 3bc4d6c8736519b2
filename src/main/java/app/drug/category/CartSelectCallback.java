/*
 * Handles the server reply to ShopCartFragment.submitSelection. After hiding the loading state, it
 * redraws the cart from the reply when the code is zero, so the checkout ticks, total price and
 * count all come from the server; otherwise it shows the server message as a toast.
 */
package app.drug.category;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.SelectDrugTask;
import app.util.ToastUtil;

class CartSelectCallback implements SelectDrugTask.SelectDrugListener {
    final ShopCartFragment owner;

    CartSelectCallback(ShopCartFragment fragment) {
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
