/*
 * Receives the reply to a hospital pay-code check and writes it straight into the owning
 * HospitalPayActivity's fields and views. Every path first dismisses the loading indicator. A
 * reply with code 0 and a non-null object stores that object as activity.verifiedCode, fills the
 * name, money and number views, and swaps the notice for the scroll view. A non-zero code, a null
 * reply or an error instead shows the notice, hides the scroll view and clears the entered code.
 */
package dranodor.ui.activity.nurse;

import android.view.View;

import app.nurse.request.OrderConfirmPresenter;
import dranodor.net.res.nurse.VarifyHosPayCodeRes;

class HospitalPayCallback implements OrderConfirmPresenter.OrderConfirmListener {
    final HospitalPayActivity activity;

    HospitalPayCallback(HospitalPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.dismissLoading();
        // The cast expects only VarifyHosPayCodeRes replies; any other type throws
        // ClassCastException before a view changes.
        VarifyHosPayCodeRes bean = (VarifyHosPayCodeRes) response;
        String len;
        if (bean != null && bean.getCode() == 0) {
            activity.verifiedCode = bean.getObj();
            // A success code with a null object changes nothing past the dismissed loading
            // indicator.
            if (activity.verifiedCode == null) return;
            activity.nameView.setText(activity.verifiedCode.getPatName());
            // Both amounts get this prefix, so a payable string "12.50" shows as "￥ 12.50".
            len = "￥ ";
            activity.actualMoneyView.setText(len + activity.verifiedCode.getStrActualPayable());
            activity.totalMoneyView.setText(len + activity.verifiedCode.getStrAmountPayable());
            activity.numberView.setText(activity.verifiedCode.getCompatRecord());
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.noticeView.setVisibility(View.GONE);
        } else if (bean != null) {
            activity.scrollView.setVisibility(View.GONE);
            activity.noticeView.setText(bean.getMsg());
            activity.noticeView.setVisibility(View.VISIBLE);
            activity.codeLayout.clearCode();
        } else {
            // A null reply shows the notice with no text.
            activity.noticeView.setText("");
            activity.noticeView.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.GONE);
            activity.codeLayout.clearCode();
        }
    }

    @Override
    public void onError(String e) {
        activity.dismissLoading();
        activity.noticeView.setText(e);
        activity.noticeView.setVisibility(View.VISIBLE);
        activity.scrollView.setVisibility(View.GONE);
        activity.codeLayout.clearCode();
    }
}
