/*
 * Handles the zero-pay reply for HosPayRegistrationActivity. Both outcomes close the activity's
 * loading dialog. Code 0 completes the payment through the activity's onPaySuccess. A nonzero
 * code, or an error, shows the message as a toast.
 */
package mhos.ui.activity.pay;

import android.util.Log;

import modulebase.net.res.tips.TipsRes;

import app.tips.PayZeroPresenter;
import app.util.ToastUtil;

class PayRegistrationCallback implements PayZeroPresenter.PayZeroListener {

    final HosPayRegistrationActivity activity;

    PayRegistrationCallback(HosPayRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        activity.dismissLoading();
        TipsRes res = (TipsRes) body;
        // Only code 0 counts as paid; any other code just shows res.msg.
        if (res.code == 0) {
            activity.onPaySuccess();
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        activity.dismissLoading();
        ToastUtil.showToast(message);
        // The error is also written to the log as well as shown.
        Log.e("msg ", message);
    }
}
