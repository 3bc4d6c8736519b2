/*
 * Handles the payment-code verification result. It stores the returned object on the activity and
 * opens NursePayActivity with the amount, order number and code. When the object carries a
 * non-empty expid, the extra pay fields are first copied onto the activity and then passed on as
 * well.
 */
package dranodor.ui.activity.medical_pay;

import android.text.TextUtils;

import dranodor.net.res.nurse.VarifyHosPayCodeRes;
import dranodor.ui.activity.nurse.NursePayActivity;

import app.nurse.request.OrderConfirmPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

/**
 * 处方缴费支付信息回调
 */
class PrescriptionPayInfoCallback implements OrderConfirmPresenter.OrderConfirmListener {

    final PrescriptionDrugPayActivity activity;

    PrescriptionPayInfoCallback(PrescriptionDrugPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        VarifyHosPayCodeRes result = (VarifyHosPayCodeRes) object;
        // A null result or a null object ends silently once the loading indicator is closed, with
        // no message shown.
        if (result != null) {
            if (result.getCode() == 0) {
                activity.varifyObj = result.getObj();
                if (activity.varifyObj == null) {
                    return;
                }
                String expid = activity.varifyObj.expid;
                // An empty or null expid launches the payment screen with five arguments.
                // Otherwise it gets nine, adding the record, expid, qrcode and readypaynum.
                if (TextUtils.isEmpty(expid)) {
                    IntentUtil.startActivity(NursePayActivity.class,
                            activity.varifyObj.getStrActualPayable() + "",
                            activity.varifyObj.getOrderNumber(), "0",
                            "334",
                            activity.varifyObj.getCode());
                } else {
                    // These activity fields are written only in this branch, so an empty expid
                    // leaves their earlier values in place.
                    activity.expId = expid;
                    activity.qrcode = activity.varifyObj.qrcode;
                    activity.readyPayNum = activity.varifyObj.readypaynum;
                    activity.patId = activity.varifyObj.getCompatRecord();
                    IntentUtil.startActivity(NursePayActivity.class,
                            activity.varifyObj.getStrActualPayable() + "",
                            activity.varifyObj.getOrderNumber(), "0",
                            "334",
                            activity.varifyObj.getCode(),
                            activity.varifyObj.getCompatRecord(), activity.varifyObj.expid,
                            activity.varifyObj.qrcode, activity.varifyObj.readypaynum);
                }
            } else {
                // Non-zero codes show the server message as a toast.
                ToastUtil.showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Failures close the loading dialog and show the error message.
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
