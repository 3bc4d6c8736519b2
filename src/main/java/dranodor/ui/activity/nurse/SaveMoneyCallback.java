/*
 * Handles the save-reward response for RewardActivity, and both paths first hide loading. On code
 * 0 it divides the returned money by 100 and opens NursePayActivity with that amount, the order
 * id, invalidSeconds and "335". It then posts a MessageEvent and closes RewardActivity. Any other
 * code toasts the server message, and errors toast the error text.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.MoneyRequester;
import consult.event.MessageEvent;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RewardOrderRes;
import dranodor.net.res.nurse.SaveMoneyRes;
import org.greenrobot.eventbus.EventBus;

class SaveMoneyCallback implements MoneyRequester.MoneyListener {
    final RewardActivity activity;

    SaveMoneyCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        this.activity.hideLoading();
        SaveMoneyRes saveMoneyRes = (SaveMoneyRes) obj;
        if (saveMoneyRes.getCode() == 0) {
            RewardOrderRes rewardOrderRes = saveMoneyRes.getObj();
            // For example, money "1250" becomes 12.5 and is passed on as the string "12.5". A null
            // or non-numeric value makes parseDouble throw.
            double doubleValue = Double.parseDouble(rewardOrderRes.getMoney()) / 100.0D;
            IntentUtil.startActivity(NursePayActivity.class, "" + doubleValue, rewardOrderRes.getId(), rewardOrderRes.invalidSeconds, "335");
            EventBus.getDefault().post(new MessageEvent());
            this.activity.finish();
        } else {
            ToastUtil.showToast(saveMoneyRes.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
