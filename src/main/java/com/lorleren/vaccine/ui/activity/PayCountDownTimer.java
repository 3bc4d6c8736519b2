/*
 * Counts down the payment window for VaccinePayActivity. On each tick it stores the formatted
 * remaining time in payState and shows a three-part colored message with the time in the middle.
 * When the timer reaches zero, the activity finishes.
 */
package com.lorleren.vaccine.ui.activity;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountDownTimer extends CountDownTimer {
    final VaccinePayActivity activity;

    PayCountDownTimer(VaccinePayActivity vaccinePayActivity, long j, long j2) {
        // j is the total duration and j2 the interval between ticks, both in milliseconds, as
        // CountDownTimer expects.
        super(j, j2);
        this.activity = vaccinePayActivity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void onTick(long j) {
        activity.payState = VaccinePayActivity.formatCountDown(j);
        Spanned colorize = SpanUtil.getColorSpanned(new String[]{"#666666", "#f4888c", "#666666"}, new String[]{"请在", VaccinePayActivity.formatCountDown(j), "内完成支付,超时订单自动取消"});
        VaccinePayActivity vaccinePayActivity = activity;
        vaccinePayActivity.setWaitSeconds(true, colorize);
    }
}
