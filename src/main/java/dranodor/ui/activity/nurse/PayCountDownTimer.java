/*
 * Countdown that updates OrderDetailsActivity2 at each interval. Each tick formats the remaining
 * milliseconds with formatTime, keeps that in extraText and writes a three-part white span into
 * topText. When time runs out, it sets typeText and againText and sets orderStatus to 6.
 */
package dranodor.ui.activity.nurse;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class PayCountDownTimer extends CountDownTimer {
    final OrderDetailsActivity2 activity;

    PayCountDownTimer(final OrderDetailsActivity2 activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.typeText.setText("\u5df2\u8fc7\u671f");
        this.activity.orderStatus = 6;
        this.activity.againText.setText("\u518d\u6b21\u9884\u7ea6");
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // formatTime is called twice per tick with the same value, once for extraText and once for
        // the span's middle part.
        this.activity.extraText = OrderDetailsActivity2.formatTime(millisUntilFinished);
        final Spanned coloredText = SpanUtil.getColorSpanned(new String[] { "#ffffff", "#ffffff", "#ffffff" }, new String[] { "\u8bf7\u5728", OrderDetailsActivity2.formatTime(millisUntilFinished), "\u5185\u5b8c\u6210\u652f\u4ed8,\u8d85\u65f6\u8ba2\u5355\u81ea\u52a8\u53d6\u6d88" });
        this.activity.topText.setText(coloredText);
    }
}
