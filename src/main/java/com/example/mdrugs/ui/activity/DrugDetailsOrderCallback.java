/*
 * Handles the buy-now request from the drug detail screen. The loading state is cleared first. A
 * code of 0 then opens the confirm-order page with the returned order data, while any other code
 * or a network error only shows a toast.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.ConfirmOrderRes;
import app.drug.order.net.BuyNowTask;
import app.util.IntentUtil;
import app.util.ToastUtil;

/**
 * 立即下单回调
 */
class DrugDetailsOrderCallback implements BuyNowTask.Listener {
    final DrugDetailsActivity drugDetailsActivity;

    DrugDetailsOrderCallback(DrugDetailsActivity activity) {
        this.drugDetailsActivity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        drugDetailsActivity.dismissLoading();
        ConfirmOrderRes orderRes = (ConfirmOrderRes) response;
        if (orderRes.getCode() == 0) {
            // 跳转到确认订单页
            IntentUtil.startActivityWithBundle(ConfirmOrderActivity.class, orderRes.getObj(), "2");
        } else {
            ToastUtil.showToast(orderRes.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        drugDetailsActivity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
