/*
 * Handles the reply to an add-to-cart request made from the drug search list. It clears the search
 * screen's loading state first. On code 0 it shows a success toast and posts a DrugPlaceholder
 * event on the default EventBus. Any other code, or a transport error, shows the server or error
 * text as a toast.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.drug.order.net.AddToCartTask;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class AddToCartCallback implements AddToCartTask.Listener {
    final DrugSearchListActivity activity;

    AddToCartCallback(DrugSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAddToCenterRes addToCenterRes = (DrugAddToCenterRes) obj;
        if (addToCenterRes.getCode() == 0) {
            ToastUtil.showToast("加入购物车成功");
            // The event is posted only on success, so subscribers never hear about a failed add.
            EventBus.getDefault().post(new DrugPlaceholder());
            return;
        }
        ToastUtil.showToast(addToCenterRes.getMsg());
    }

    @Override
    public void onError(String errorInfo) {
        this.activity.hideLoading();
        ToastUtil.showToast(errorInfo);
    }
}
