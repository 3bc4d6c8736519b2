/*
 * Runs when a dialog button is pressed and reloads the activity's order list from the pre-pay
 * object captured at construction.
 */
package dranodor.ui.activity.medical_pay;

import android.content.DialogInterface;

import dranodor.net.res.nurse.QrcodePrePayRes;

/**
 * 处方缴费对话框点击监听器
 */
class PrescriptionPayDialogClickListener implements DialogInterface.OnClickListener {

    final PrescriptionDrugPayActivity activity;
    final Object data;

    PrescriptionPayDialogClickListener(PrescriptionDrugPayActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored. data must be a QrcodePrePayObj, or the cast throws.
        QrcodePrePayRes.QrcodePrePayObj payObj = (QrcodePrePayRes.QrcodePrePayObj) data;
        activity.loadOrderList(payObj);
    }
}
