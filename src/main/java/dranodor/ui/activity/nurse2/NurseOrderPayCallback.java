/*
 * Handles the repay request result for the pay screen. On code 0 a free or zero-amount order goes
 * straight to onPaySuccess3, an order already marked paid posts an AlipayResultBean event and
 * closes, and otherwise the reply's pay_str, trade_no and out_trade_no are stored in payStrAli,
 * payRemark and payError for the later payment call.
 */
package dranodor.ui.activity.nurse2;

import consult.event.AlipayResultBean;
import app.nurse.request.OrderRepayPresenter;
import dranodor.net.res.nurse.OrderPayAliRes;
import org.greenrobot.eventbus.EventBus;

class NurseOrderPayCallback implements OrderRepayPresenter.OrderRepayListener {
    final NursePayActivity22 activity;

    NurseOrderPayCallback(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideLoading();
        OrderPayAliRes orderPayRes = (OrderPayAliRes) object;
        // A non-zero code does nothing beyond hiding loading.
        if (orderPayRes.getCode() == 0) {
            if (activity.freeSelected || activity.payAmount == 0) {
                activity.onPaySuccess3();
            } else {
                if (activity.paid) {
                    EventBus.getDefault().post(new AlipayResultBean());
                    activity.finish();
                } else {
                    OrderPayAliRes.OrderDetails orderDetails = orderPayRes.getObj();
                    activity.payStrAli = orderDetails.getPay_str();
                    activity.payRemark = orderDetails.getTrade_no();
                    activity.payError = orderDetails.getOut_trade_no();
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
    }
}
