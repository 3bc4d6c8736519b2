/*
 * Counts down the payment window on OrderDetailsActivity. Each tick stores the formatted remaining
 * time in extraText and shows a three-part coloured prompt asking for payment within that time.
 * When time runs out, the status text switches to expired, status becomes 6 and the action button
 * reads "book again".
 */
package dranodor.ui.activity.nurse;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class OrderCountDownTimer extends CountDownTimer
{
    final OrderDetailsActivity activity;
    
    OrderCountDownTimer(final OrderDetailsActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        this.activity.typeText.setText("已过期");
        this.activity.typeText.setTextColor(Color.parseColor("#333333"));
        this.activity.status = 6;
        this.activity.againButton.setText("再次预约");
    }
    
    @Override
    public void onTick(final long millisUntilFinished) {
        this.activity.extraText = OrderDetailsActivity.formatCountdown(millisUntilFinished);
        // Colours and text pieces pair up by index, so both arrays must keep the same length.
        final Spanned buildSpanned = SpanUtil.getColorSpanned(new String[] { "#666666", "#f4888c", "#666666" }, new String[] { "请在", OrderDetailsActivity.formatCountdown(millisUntilFinished), "内完成支付,超时订单自动取消" });
        this.activity.topStatusText.setText(buildSpanned);
    }
}
