/*
 * Handles the reply to a renew-order request from the order-details screen, always hiding loading
 * and toasting the server message. On code 0, it closes reorderDialog, posts EmptyEventTwo on
 * EventBus, and opens SupportOrderPayActivity for the new order.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.GetOrderListRes;
import com.elvitec.pat.msupportworker.net.res.ReorderRes;

import org.greenrobot.eventbus.EventBus;

import app.support.api.RenewOrderTask;
import app.event.EmptyEventTwo;
import app.util.IntentUtil;
import app.util.ToastUtil;

class ReorderCallback implements RenewOrderTask.ResultListener {
    final SupportOrderDetailsActivity activity;

    ReorderCallback(SupportOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        ReorderRes res = (ReorderRes) object;
        ToastUtil.showToast(res.msg);
        if (res.code == 0) {
            activity.reorderDialog.dismiss();
            GetOrderListRes.SupportOrderDetails details = res.obj;
            EventBus.getDefault().post(new EmptyEventTwo());
            // The arguments go in this order: payable amount, order id, then remaining seconds,
            // which concatenation turns into a string.
            IntentUtil.startActivity(SupportOrderPayActivity.class, details.actualPayable, details.id, details.remainingSeconds + "");
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
