/*
 * Decides whether RefundActivity2 must confirm before a refund goes ahead. On a zero code with
 * tipFlag set, it shows a centred ClearTipsDialog with the server's tip text and a 确认退款 (confirm
 * refund) button. Without tipFlag, it calls confirmRefund directly. Other codes and errors toast a
 * message, and the loading indicator is dismissed first.
 */
package dranodor.ui.activity.nurse2;

import android.view.Gravity;

import app.util.ToastUtil;
import modulebase.ui.view.popup.ClearTipsDialog;
import dranodor.net.res.nurse2.GetRefundTipsRes;
import app.home.order.RefundTipsPresenter;

class RefundTipsCallback2 implements RefundTipsPresenter.RefundTipsListener {
    final RefundActivity2 activity;

    RefundTipsCallback2(RefundActivity2 refundActivity) {
        this.activity = refundActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.dismissLoading();
        GetRefundTipsRes getRefundTipsRes = (GetRefundTipsRes) obj;
        if (getRefundTipsRes.code == 0) {
            GetRefundTipsRes.RefundTips refundTips = getRefundTipsRes.obj;
            if (refundTips.tipFlag) {
                ClearTipsDialog refundDialog = new ClearTipsDialog(this.activity);
                // The activity is registered as the dialog's callback, so the response to the
                // confirm button is handled there rather than in this class.
                refundDialog.setCallback(this.activity);
                refundDialog.setTips(refundTips.tipMsg);
                refundDialog.setConfirmText("确认退款");
                refundDialog.show(Gravity.CENTER);
                return;
            }
            this.activity.confirmRefund();
            return;
        }
        ToastUtil.showToast(getRefundTipsRes.msg);
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errMsg);
    }
}
