/*
 * Handles the result of a ClearCartTask request for the shopping cart screen. Loading is dismissed
 * on every path, and the response is read as a DrugAddToCenterRes that carries the cart.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;
import app.drug.order.net.ClearCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车请求回调
 */
class ShoppingCartCallback2 implements ClearCartTask.Listener {
    final ShoppingCenterActivity shoppingCenterActivity;

    ShoppingCartCallback2(ShoppingCenterActivity activity) {
        this.shoppingCenterActivity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        shoppingCenterActivity.dismissLoading();
        DrugAddToCenterRes addToCartRes = (DrugAddToCenterRes) response;
        if (addToCartRes.getCode() == 0) {
            // Only on code 0 is a DrugPlaceholder handed to EventBus.getDefault().post, deleteDrugIds emptied
            // and the returned cart applied. Other codes only show msg.
            EventBus.getDefault().post(new DrugPlaceholder());
            // The list is emptied before the returned cart is applied, so no ids from the finished
            // request stay queued for deletion.
            shoppingCenterActivity.deleteDrugIds.clear();
            shoppingCenterActivity.handleCartResult(addToCartRes);
        } else {
            ToastUtil.showToast(addToCartRes.getMsg());
        }
    }

    /**
     * A failed request leaves deleteDrugIds and the cart on screen unchanged.
     */
    @Override
    public void onError(String error) {
        shoppingCenterActivity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
