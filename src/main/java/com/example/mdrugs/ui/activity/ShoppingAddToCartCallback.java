/*
 * Handles the cart-list reply on the shopping cart screen. A code-0 result is passed to
 * handleCartResult, and any other code or transport error shows the message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.CartListTask;
import app.util.ToastUtil;

class ShoppingAddToCartCallback implements CartListTask.Listener {
    final ShoppingCenterActivity activity;

    ShoppingAddToCartCallback(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAddToCenterRes addToCenterRes = (DrugAddToCenterRes) obj;
        if (addToCenterRes.getCode() == 0) {
            // Unlike ShoppingCartCallback, success here posts no DrugPlaceholder event.
            this.activity.handleCartResult(addToCenterRes);
        } else {
            ToastUtil.showToast(addToCenterRes.getMsg());
        }
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
