/*
 * Receives the outcome of a PayZeroPresenter request for PaySucceedActivity and writes it into
 * that screen. Every result hides the loading indicator. The server message becomes the bar title
 * whether or not code is 0. A non-zero code or an error also sets the state text to the failure
 * label and puts the message in the hint text.
 */
package mroom.ui.activity.pay;

import app.tips.PayZeroPresenter;
import app.util.ToastUtil;

import modulebase.net.res.tips.TipsRes;

class PaySucceedCallback implements PayZeroPresenter.PayZeroListener {
    final PaySucceedActivity activity;

    PaySucceedCallback(PaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.hideLoading();
        TipsRes res = (TipsRes) data;
        if (res.code == 0) {
            activity.setBarText(1, res.msg);
        } else {
            activity.setBarText(1, res.msg);
            activity.stateTv.setText("预约失败");
            activity.hintTv.setText(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        activity.stateTv.setText("预约失败");
        activity.hintTv.setText(msg);
    }
}
