/*
 * Counts down the pay screen's payment window. Each tick stores the formatted remaining time in
 * extraOne and passes a colored prompt containing it to setWaitSeconds. When time runs out, the
 * pay activity is closed.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountdownTimer extends CountDownTimer {
    final SupportOrderPayActivity activity;

    PayCountdownTimer(SupportOrderPayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Expiry only finishes the screen; no cancel request is made here.
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.extraOne = SupportOrderPayActivity.formatTime(millisUntilFinished);
        Spanned spanned = SpanUtil.getColorSpanned(
                new String[]{"#666666", "#f4888c", "#666666"},
                new String[]{"请在", SupportOrderPayActivity.formatTime(millisUntilFinished), "内完成支付,超时订单自动取消"});
        activity.setWaitSeconds(true, spanned);
    }
}
