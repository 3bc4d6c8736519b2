/*
 * Handles the SelectDrugTask reply on the shopping cart screen. A code-0 result is applied through
 * handleCartResult, and any other code or transport error shows the message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.SelectDrugTask;
import app.util.ToastUtil;

class ShoppingCartUpdateCallback implements SelectDrugTask.SelectDrugListener {
    final ShoppingCenterActivity activity;

    ShoppingCartUpdateCallback(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAddToCenterRes addToCenterRes = (DrugAddToCenterRes) obj;
        if (addToCenterRes.getCode() == 0) {
            // The same handleCartResult call is used by the two other shopping cart callbacks, so
            // these replies all update the screen the same way.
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
