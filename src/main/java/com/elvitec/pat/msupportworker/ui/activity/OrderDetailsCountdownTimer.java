/*
 * Counts down the payment window on the order-details screen. Each tick formats the remaining
 * milliseconds with SupportOrderDetailsActivity.formatDuration, stores the result in unusedText,
 * and shows it in topText between grey prompt text, with the time in a highlight color. On finish,
 * the type label is set to its expired text in dark grey and the pay button is removed.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.view.View;

import lib.common.util.text.format.SpanUtil;

class OrderDetailsCountdownTimer extends CountDownTimer {
    final SupportOrderDetailsActivity activity;

    OrderDetailsCountdownTimer(SupportOrderDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.typeText.setText("已过期");
        activity.typeText.setTextColor(Color.parseColor("#333333"));
        activity.payButton.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.unusedText = SupportOrderDetailsActivity.formatDuration(millisUntilFinished);
        Spanned spanned = SpanUtil.getColorSpanned(
                new String[]{"#666666", "#f4888c", "#666666"},
                new String[]{"请在", SupportOrderDetailsActivity.formatDuration(millisUntilFinished), "内完成支付,超时订单自动取消"});
        activity.topText.setText(spanned);
    }
}
