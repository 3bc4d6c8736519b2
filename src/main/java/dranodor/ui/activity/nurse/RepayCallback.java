/*
 * Handles the repay-order result for RepayActivity. The server message is toasted whatever the
 * code. On code 0 the returned amount is converted, and a pay activity opens with the amount,
 * order id, invalidSeconds and "333". A MessageEvent is then posted and RepayActivity closes.
 * Errors only hide loading and toast the message.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import app.nurse.request.ConsumableCatchSaveRequest;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RepayOrderRes;
import dranodor.ui.activity.nurse2.NursePayActivity22;
import org.greenrobot.eventbus.EventBus;

class RepayCallback implements ConsumableCatchSaveRequest.ResultListener {
    final RepayActivity activity;

    RepayCallback(RepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        RepayOrderRes repayOrderRes = (RepayOrderRes) obj;
        int code = repayOrderRes.getCode();
        ToastUtil.showToast(repayOrderRes.getMsg());
        if (code == 0) {
            String payMoney = repayOrderRes.getObj().getPayMoney();
            // An empty or null payMoney is passed on unchanged. A non-numeric value makes
            // parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(payMoney)) {
                // 金额由元换算为分
                double amount = Double.parseDouble(payMoney) * 100.0D;
                // Rounding before the cast absorbs floating-point error. For example, "0.29" times
                // 100 is 28.999999999999996, which Math.round makes 29, while a plain int cast
                // would give 28.
                payMoney = "" + (int) Math.round(amount);
            }

            // Only payFlag "666" opens NursePayActivity22. Every other value, null included, opens
            // NursePayActivity and also posts an AlipayResultBean.
            if (TextUtils.equals("666", this.activity.payFlag)) {
                IntentUtil.startActivity(NursePayActivity22.class, payMoney, repayOrderRes.getObj().getId(), repayOrderRes.getObj().getInvalidSeconds(), "333");
            } else {
                IntentUtil.startActivity(NursePayActivity.class, payMoney, repayOrderRes.getObj().getId(), repayOrderRes.getObj().getInvalidSeconds(), "333");
                EventBus.getDefault().post(new AlipayResultBean());
            }

            EventBus.getDefault().post(new MessageEvent());
            this.activity.finish();
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
