/*
 * Handles the result of the QR-code completion request for a prescription payment by closing the
 * loading indicator and showing a confirm dialog on the activity. The dialog, its listener and
 * dialogId all live on the activity, so this callback writes shared activity state and holds none
 * of its own. A success code also marks the selected entry complete in the scan fragment.
 */
package dranodor.ui.activity.medical_pay;

import android.view.Gravity;

import dranodor.net.res.nurse.QrcodeConfirmRes;

import app.patient.request.qrcode.QrcodeCompleteTask;

import app.ui.dialog.ConfirmDialog;

/**
 * 处方缴费支付确认回调
 */
class PrescriptionPayConfirmCallback implements QrcodeCompleteTask.QrcodeCompleteListener {

    final PrescriptionDrugPayActivity activity;

    PrescriptionPayConfirmCallback(PrescriptionDrugPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        QrcodeConfirmRes result = (QrcodeConfirmRes) object;
        // Code 0 builds a fresh dialog saying the order is finished. Any other code shows the
        // server message under the same dialogId 999.
        if (result.code == 0) {
            activity.alertDialog = new ConfirmDialog(activity);
            activity.dialogId = 999;
            activity.alertDialog.setAllButtonText("确定");
            activity.alertDialog.setTitleAndMessage("查询结果", "该订单已完成");
            activity.alertDialog.setContentGravity(Gravity.CENTER);
            activity.alertDialog.setAllButtonColor(0xFF1A9B89);
            activity.alertDialog.setCancelable(true);
            activity.alertDialog.setListener(activity);
            activity.alertDialog.show();
            // Only the success branch updates the scan fragment.
            activity.scanFragment.markSelectedComplete();
        } else {
            activity.alertDialog = new ConfirmDialog(activity);
            activity.dialogId = 999;
            activity.alertDialog.setAllButtonText("确定");
            activity.alertDialog.setTitleAndMessage("查询结果", result.msg + "");
            activity.alertDialog.setContentGravity(Gravity.CENTER);
            activity.alertDialog.setAllButtonColor(0xFF1A9B89);
            activity.alertDialog.setCancelable(true);
            activity.alertDialog.setListener(activity);
            activity.alertDialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        // Unlike the success path, the error path reuses a dialog that already exists and sets its
        // own dialogId 666.
        if (activity.alertDialog == null) {
            activity.alertDialog = new ConfirmDialog(activity);
        }
        activity.dialogId = 666;
        activity.alertDialog.setAllButtonText("确定");
        activity.alertDialog.setTitleAndMessage("错误信息", msg + "");
        activity.alertDialog.setContentGravity(Gravity.CENTER);
        activity.alertDialog.setAllButtonColor(0xFF1A9B89);
        activity.alertDialog.setCancelable(true);
        activity.alertDialog.setListener(activity);
        activity.alertDialog.show();
    }
}
