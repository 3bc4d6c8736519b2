/*
 * Countdown for the pay page. Each tick stores the formatted remaining time in orderNumber. It
 * also shows a three-part hint: grey text, the time in a highlight colour, then grey text. The
 * hint reads "please pay within <time>, overdue orders are cancelled automatically". When the
 * timer runs out, the activity closes.
 */
package dranodor.ui.activity.nurse;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountDownTimer2 extends CountDownTimer {
    final NursePayActivity activity;

    PayCountDownTimer2(NursePayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.orderNumber = NursePayActivity.formatTime(millisUntilFinished);
        // The colours line up with the three texts by index, so both arrays must keep the same
        // length and order.
        String[] colors = new String[]{"#666666", "#f4888c", "#666666"};
        String[] texts = new String[]{"请在", NursePayActivity.formatTime(millisUntilFinished), "内完成支付,超时订单自动取消"};
        Spanned spanned = SpanUtil.getColorSpanned(colors, texts);
        this.activity.setWaitSeconds(true, spanned);
    }
}
