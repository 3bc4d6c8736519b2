/*
 * Handles the payment status query on the scan finish screen. Code 0 moves on to completeQrcodePay
 * with the order number and pay id fixed at construction. Other codes and errors show a failure
 * state and clear finished.
 */
package dranodor.ui.activity.medical_pay;

import dranodor.net.res.nurse.QrcodeConfirmRes;

import app.res9.DrawableIds;
import app.patient.request.qrcode.SettlementTask;

/**
 * 扫码支付查询回调
 */
class ScanPayQueryCallback implements SettlementTask.SettlementListener {

    final MyScanCodeFinishActivity activity;
    final String orderNumber;
    final String payExpid;

    ScanPayQueryCallback(MyScanCodeFinishActivity activity, String orderNumber, String payExpid) {
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.payExpid = payExpid;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        QrcodeConfirmRes result = (QrcodeConfirmRes) object;
        if (result.code == 0) {
            activity.completeQrcodePay(orderNumber, payExpid);
        } else {
            activity.stateIv.setImageResource(DrawableIds.img_code_pay_fail);
            activity.stateTv.setText(result.msg);
            // Only a server-reported failure relabels the confirm button to query again. onError
            // keeps the button's current text.
            activity.confirmTv.setText("重新查询支付状态");
            activity.finished = false;
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        activity.stateIv.setImageResource(DrawableIds.img_code_pay_fail);
        activity.stateTv.setText(msg);
        activity.finished = false;
    }
}
