/*
 * Counts down the payment window for NursePayActivity22: each tick stores the formatted remaining
 * time in payInfo and shows a three-part coloured message with the time highlighted in the middle,
 * and when time runs out the pay screen closes.
 */
package dranodor.ui.activity.nurse2;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountDownTimer extends CountDownTimer {
    final NursePayActivity22 activity;
    PayCountDownTimer(final NursePayActivity22 a, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = a;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.payInfo = NursePayActivity22.formatCountdown(millisUntilFinished);

        Spanned spans = SpanUtil.getColorSpanned(
                new String[]{"#666666", "#f4888c", "#666666"},
                new String[]{"请在", NursePayActivity22.formatCountdown(millisUntilFinished), "内完成支付,超时订单自动取消"});
        activity.setWaitText(true, spans);
    }

    @Override
    public void onFinish() {
        activity.finish();
    }
}
