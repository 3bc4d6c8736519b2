/*
 * Handles the repay tap in the list of pending order payments. It finds the tapped entry in
 * owner.activity.orderCatches and, only when its pay status is "0", opens NursePayActivity22 with
 * the amount, the order id, the remaining seconds and the literal "333".
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import app.nurse.adapter.RepayOrderAdapter;
import app.util.IntentUtil;
import dranodor.net.res.nurse.GetOrderDetailsRes;

class OrderCatchClickListener implements RepayOrderAdapter.OnRepayClickListener {

    final RewardListResultListener owner;

    OrderCatchClickListener(RewardListResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRepayClick(int clockIndex) {
        GetOrderDetailsRes.GetOrderDetails.OrderCatch orderCatch = owner.activity.orderCatches.get(clockIndex);
        // 待付款才支持支付
        if (TextUtils.equals("0", orderCatch.getPayStatus())) {
            String payMoneyChange = orderCatch.getPayMoneyChange();
            if (!TextUtils.isEmpty(payMoneyChange)) {
                // Converts yuan text to whole fen. For example, "12.5" becomes 1250. The product
                // is rounded to the nearest fen, and empty text is passed on unchanged.
                double yuan = Double.parseDouble(payMoneyChange);
                double moneyFen = yuan * 100;
                int fenInt = (int) Math.round(moneyFen);
                payMoneyChange = fenInt + "";
            }

            IntentUtil.startActivity(NursePayActivity22.class, payMoneyChange, orderCatch.getId(),
                        orderCatch.getRemainingSeconds(), "333");
        }
    }
}
