/*
 * Handles the repay-order response for NursePayActivity, and every path hides loading. On code 0,
 * a payment already marked successful posts an AlipayResultBean and closes the page. Otherwise the
 * returned pay string, trade number and out-trade number are stored on the activity. payInfoJson
 * is the string AlipayRunnable later passes to the SDK. Non-zero codes and errors change nothing
 * else.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.OrderRepayPresenter;
import consult.event.AlipayResultBean;
import dranodor.net.res.nurse.OrderPayAliRes;
import org.greenrobot.eventbus.EventBus;

class NursePayCallback implements OrderRepayPresenter.OrderRepayListener {
    final NursePayActivity activity;

    NursePayCallback(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        OrderPayAliRes res = (OrderPayAliRes) obj;
        if (res.getCode() == 0) {
            if (this.activity.paySuccess) {
                EventBus.getDefault().post(new AlipayResultBean());
                this.activity.finish();
            } else {
                OrderPayAliRes.OrderDetails details = res.getObj();
                this.activity.payInfoJson = details.getPay_str();
                this.activity.payDesc = details.getTrade_no();
                this.activity.payHint = details.getOut_trade_no();
            }
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
    }
}
