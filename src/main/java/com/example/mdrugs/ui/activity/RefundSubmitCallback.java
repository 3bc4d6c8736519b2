/*
 * Handles the refund-request response for DrugRefunActivity after hiding the loading indicator. On
 * code 0 it shows the confirmation toast, posts a DrugPlaceholder event so listening screens
 * reload, and closes the activity. Any other code or a transport error only shows the message,
 * which leaves the form open for another attempt.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import app.util.ToastUtil;
import app.drug.order.net.RefundOrderTask;
import app.drugs.model.DrugPlaceholder;

import org.greenrobot.eventbus.EventBus;

class RefundSubmitCallback implements RefundOrderTask.RefundOrderListener {
    final DrugRefunActivity activity;

    RefundSubmitCallback(DrugRefunActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugAddToCenterRes drugAddToCenterRes = (DrugAddToCenterRes) obj;
        if (drugAddToCenterRes.getCode() == 0) {
            ToastUtil.showToast("退款申请提交成功，请耐心等待三到五个工作日。");
            EventBus.getDefault().post(new DrugPlaceholder());
            this.activity.finish();
            return;
        }
        ToastUtil.showToast(drugAddToCenterRes.getMsg());
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
