/*
 * Counts down the payment window: each tick stores the formatted remaining time in payInfo and
 * shows it in a three-colour wait text, with the time highlighted between two grey parts. When the
 * time runs out, the pay activity is closed.
 */
package com.example.mdrugs.ui.activity;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountDownTimer extends CountDownTimer {

    final DrugPayActivity activity;

    PayCountDownTimer(DrugPayActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.payInfo = DrugPayActivity.formatTime(millisUntilFinished);
        Spanned waitText = SpanUtil.getColorSpanned(new String[]{"#666666", "#f4888c", "#666666"}, new String[]{"请在", DrugPayActivity.formatTime(millisUntilFinished), "内完成支付,超时订单自动取消"});
        this.activity.setWaitText(true, waitText);
    }
}
