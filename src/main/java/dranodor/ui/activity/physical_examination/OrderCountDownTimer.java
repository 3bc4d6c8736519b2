/*
 * Counts down the payment window of an unpaid order on the order details screen. Each tick
 * rewrites the top text. Finishing shows the expired text, sets the loaded order's status to "4"
 * and hides the pay button. The timer writes straight into the activity's fields, so orderDetails
 * must be loaded before the timer can finish.
 */
package dranodor.ui.activity.physical_examination;

import android.os.CountDownTimer;
import android.text.Spanned;
import android.view.View;

import lib.common.util.text.format.SpanUtil;

class OrderCountDownTimer extends CountDownTimer {
    final PhysicalOrderDetailsActivity activity;

    OrderCountDownTimer(PhysicalOrderDetailsActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.topText.setText("已过期");
        activity.orderDetails.getExaminationOrderVo().setStatus("4");
        activity.payButton.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The formatted time is kept on the activity and formatted again below as the highlighted
        // middle span of the three colour spans.
        activity.countdownLabel = PhysicalOrderDetailsActivity.formatCountdown(millisUntilFinished);
        Spanned countdownText = SpanUtil.getColorSpanned(
                new String[]{
                        "#666666",
                        "#f4888c",
                        "#666666"
                },
                new String[]{"请在",
                        PhysicalOrderDetailsActivity.formatCountdown(millisUntilFinished),
                        "内完成支付,超时订单自动取消"
                });
        activity.topText.setText(countdownText);
    }

}
