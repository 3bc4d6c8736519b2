/*
 * Decides whether a refund needs a confirmation prompt first, hiding the loading indicator before
 * anything else. On code 0, a set tipFlag opens a centred ClearTipsDialog with the server's tip
 * text and a "confirm refund" button, and an unset flag goes straight to submitRefund. A non-zero
 * code or an error toasts the message.
 */
package dranodor.ui.activity.nurse;

import android.view.Gravity;

import app.home.order.RefundTipsPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetRefundTipsRes;
import modulebase.ui.view.popup.ClearTipsDialog;

class RefundTipsCallback implements RefundTipsPresenter.RefundTipsListener {
    final NurseServiceEvaluateActivity activity;

    RefundTipsCallback(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        GetRefundTipsRes getRefundTipsRes = (GetRefundTipsRes) obj;
        int code = getRefundTipsRes.code;
        if (code == 0) {
            GetRefundTipsRes.RefundTips refundTips = getRefundTipsRes.obj;
            boolean tipFlag = refundTips.tipFlag;
            if (tipFlag) {
                // The dialog gets the activity both as its context and through setActivity. On
                // this path the callback itself does not call submitRefund.
                ClearTipsDialog dialog = new ClearTipsDialog(activity);
                dialog.setActivity(activity);
                dialog.setTips(refundTips.tipMsg);
                dialog.setConfirmText("确认退款");
                dialog.show(Gravity.CENTER);
            } else {
                //退款流程
                activity.submitRefund();
            }
        } else {
            ToastUtil.showToast(getRefundTipsRes.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
