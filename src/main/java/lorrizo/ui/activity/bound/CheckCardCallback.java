/*
 * Carries the submitted card number into the card check. When the reply comes it dismisses the
 * loading dialog, then either hands the result and that number to
 * BoundMedicalActivity.onCheckResult or toasts the error.
 */
package lorrizo.ui.activity.bound;

import app.check.net.CheckCardApi;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckRes;

/**
 * Result of the medical-card check for the card number that was submitted.
 */
class CheckCardCallback implements CheckCardApi.CheckCardListener {

    final BoundMedicalActivity activity;
    final String cardNumber;

    CheckCardCallback(BoundMedicalActivity activity, String cardNumber) {
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissLoading();
        BoundMedicalActivity.onCheckResult(activity, (CheckRes) result, cardNumber);
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
