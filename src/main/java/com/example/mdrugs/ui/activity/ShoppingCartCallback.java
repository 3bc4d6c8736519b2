/*
 * Handles an add-to-cart reply on the shopping cart screen. Code 0 updates the cart through
 * handleCartResult and then posts a DrugPlaceholder event. Any other code shows the server
 * message.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.AddToCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class ShoppingCartCallback implements AddToCartTask.Listener {
    final ShoppingCenterActivity activity;

    ShoppingCartCallback(ShoppingCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAddToCenterRes addToCenterRes = (DrugAddToCenterRes) obj;
        if (addToCenterRes.getCode() == 0) {
            this.activity.handleCartResult(addToCenterRes);
            // Posted only after handleCartResult returns, and only for a successful reply.
            EventBus.getDefault().post(new DrugPlaceholder());
            return;
        }
        ToastUtil.showToast(addToCenterRes.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
        // Errors also call dismissLoading after the toast, which neither success nor a non-zero
        // code does.
        this.activity.dismissLoading();
    }
}
