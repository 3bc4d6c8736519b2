/*
 * Handles the submit-order response for ConfirmOrderActivity. On code 0 it opens DrugPayActivity
 * with four string arguments: the payable total, the order number, the invalidSeconds value, and a
 * fourth value chosen by the account radio. It then posts a DrugPlaceholder event so that
 * subscribers such as the cart screen reload, and it closes the confirm screen. Other codes and
 * transport errors show a toast, and the loading indicator is hidden first in both callbacks.
 */
package com.example.mdrugs.ui.activity;

import com.example.mdrugs.net.res.DrugSubmitOrderRes;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.drug.order.net.SubmitOrderTask;
import app.drugs.model.DrugPlaceholder;

import org.greenrobot.eventbus.EventBus;

class OrderSubmitCallback implements SubmitOrderTask.SubmitOrderListener {
    final ConfirmOrderActivity activity;

    OrderSubmitCallback(ConfirmOrderActivity a) {
        this.activity = a;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        DrugSubmitOrderRes res = (DrugSubmitOrderRes) obj;
        if (res.getCode() == 0) {
            int invalidSeconds = res.getObj().getInvalidSeconds();
            String orderNum = res.getObj().getOrderNumber();
            String amount = res.getObj().getOrderSummary().getStrTotalPayable();
            // Both branches pass the same first three arguments; only the fourth differs, being
            // "6666" when accountYesRadio is checked and empty otherwise.
            if (this.activity.accountYesRadio.isChecked()) {
                IntentUtil.startActivity(DrugPayActivity.class, amount + "", orderNum, invalidSeconds + "", "6666");
            } else {
                Class<DrugPayActivity> drugPayActivityClass = DrugPayActivity.class;
                String[] strArr = new String[4];
                strArr[0] = amount + "";
                strArr[1] = orderNum;
                strArr[2] = invalidSeconds + "";
                strArr[3] = "";
                IntentUtil.startActivity(drugPayActivityClass, strArr);
            }
            EventBus.getDefault().post(new DrugPlaceholder());
            this.activity.finish();
            return;
        }
        ToastUtil.showToast(res.getMsg());
    }

    @Override
    public void onError(String msg) {
        this.activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
