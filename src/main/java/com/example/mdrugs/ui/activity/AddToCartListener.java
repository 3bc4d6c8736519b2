package com.example.mdrugs.ui.activity;

import app.drug.order.net.DrugAddToCenterPresenter;
import app.drugs.model.DrugPlaceholder;
import app.util.ToastUtil;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import org.greenrobot.eventbus.EventBus;

/**
 * On a zero code, a DrugPlaceholder is posted to EventBus before the order is reloaded. A
 * non-zero code only shows the message.
 */
class AddToCartListener implements DrugAddToCenterPresenter.DrugAddToCenterListener {

    final ZensaRelDetailsActivity activity;

    AddToCartListener(ZensaRelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoading();
        DrugAddToCenterRes res = (DrugAddToCenterRes) data;
        if (res.getCode() == 0) {
            EventBus.getDefault().post(new DrugPlaceholder());
            // The details are reloaded only after a success, so the screen stays unchanged on
            // failure.
            this.activity.loadOrder();
        } else {
            ToastUtil.showToast(res.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.dismissLoading();
        ToastUtil.showToast(message);
    }
}
