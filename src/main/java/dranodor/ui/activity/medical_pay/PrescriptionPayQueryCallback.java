/*
 * Handles the settlement query for a prescription payment. On success it goes on to
 * completeQrcodePay with the order number and pay id captured when the query was started. Failures
 * are shown in the activity's shared confirm dialog, which is reused when one already exists.
 */
package dranodor.ui.activity.medical_pay;

import android.view.Gravity;

import dranodor.net.res.nurse.QrcodeConfirmRes;

import app.patient.request.qrcode.SettlementTask;

import app.ui.dialog.ConfirmDialog;

/**
 * 处方缴费查询回调
 */
class PrescriptionPayQueryCallback implements SettlementTask.SettlementListener {

    final PrescriptionDrugPayActivity activity;
    /**
     * Stored at construction so that completeQrcodePay receives the values from the moment the
     * query was issued.
     */
    final String orderNumber;
    final String payExpid;

    PrescriptionPayQueryCallback(PrescriptionDrugPayActivity activity, String orderNumber, String payExpid) {
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.payExpid = payExpid;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        QrcodeConfirmRes menuResult = (QrcodeConfirmRes) object;
        // Code zero hands the stored order number and pay id to completeQrcodePay. Otherwise the server
        // message is shown with dialogId 999.
        if (menuResult.code == 0) {
            activity.completeQrcodePay(orderNumber, payExpid);
        } else {
            // Reuses any dialog already on the activity instead of creating a second one, and only
            // sets its text, listener and dialogId again.
            if (activity.alertDialog == null) {
                activity.alertDialog = new ConfirmDialog(activity);
            }
            activity.dialogId = 999;
            activity.alertDialog.setAllButtonText("确定");
            activity.alertDialog.setTitleAndMessage("查询结果", menuResult.msg + "");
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
        if (activity.alertDialog == null) {
            activity.alertDialog = new ConfirmDialog(activity);
        }
        // The dialogId 666 marks this error dialog and is distinct from the 999 set for server
        // answers.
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
