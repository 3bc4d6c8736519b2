/*
 * Shows the final state of a scanned-code payment on the finish screen once the completion request
 * returns. Success posts a CodePaySuccessEvent on the default EventBus and sets the activity's
 * finished flag. Failures clear that flag.
 */
package dranodor.ui.activity.medical_pay;

import android.view.View;

import modulebase.ui.event.CodePaySuccessEvent;

import dranodor.net.res.nurse.QrcodeConfirmRes;

import app.res9.DrawableIds;
import app.patient.request.qrcode.QrcodeCompleteTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码支付确认回调
 */
class ScanPayConfirmCallback implements QrcodeCompleteTask.QrcodeCompleteListener {

    final MyScanCodeFinishActivity activity;

    ScanPayConfirmCallback(MyScanCodeFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        QrcodeConfirmRes result = (QrcodeConfirmRes) object;
        if (result.code == 0) {
            activity.stateIv.setImageResource(DrawableIds.img_code_pay_success);
            // The tips view is hidden on success and shown on a server-reported failure.
            activity.stateTipsView.setVisibility(View.GONE);
            EventBus.getDefault().post(new CodePaySuccessEvent());
            activity.finished = true;
        } else {
            activity.stateIv.setImageResource(DrawableIds.img_code_pay_fail);
            activity.stateTipsView.setVisibility(View.VISIBLE);
            activity.finished = false;
        }
        // Both branches show the server message under the status image.
        activity.stateTv.setText(result.msg);
    }

    @Override
    public void onError(String msg) {
        // The error path leaves the tips view as it was and shows the local error text in place of
        // a server message.
        activity.dismissLoading();
        activity.stateIv.setImageResource(DrawableIds.img_code_pay_fail);
        activity.stateTv.setText(msg);
        activity.finished = false;
    }
}
