/*
 * Receives the outcome of a PayZeroPresenter request for MRoomPayRegistrationActivity. Both
 * callbacks hide the activity's loading indicator first. A TipsRes with code 0 then calls
 * onPaySuccess5, while any other code, or an error message, is shown as a toast.
 */
package mroom.ui.activity.pay;

import android.util.Log;

import app.tips.PayZeroPresenter;
import app.util.ToastUtil;

import modulebase.net.res.tips.TipsRes;

class PayRegistrationCallback implements PayZeroPresenter.PayZeroListener {
    final MRoomPayRegistrationActivity activity;

    PayRegistrationCallback(MRoomPayRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.hideLoading();
        TipsRes res = (TipsRes) data;
        if (res.code == 0) {
            activity.onPaySuccess5();
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        Log.e("msg ", msg);

    }
}
