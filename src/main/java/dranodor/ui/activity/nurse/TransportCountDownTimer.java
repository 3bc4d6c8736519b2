/*
 * Counts down the reading time on TransportDetailsActivity. Each tick shows the remaining time
 * after a "read carefully" prompt in the title, and agreed is set to true when time is up.
 */
package dranodor.ui.activity.nurse;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

class TransportCountDownTimer extends CountDownTimer
{
    final TransportDetailsActivity activity;
    
    TransportCountDownTimer(final TransportDetailsActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        // agreed turns true only when the countdown finishes.
        this.activity.agreed = true;
    }
    
    @Override
    public void onTick(final long millisUntilFinished) {
        this.activity.extraText = TransportDetailsActivity.formatSeconds(millisUntilFinished);
        final Spanned buildSpanned = SpanUtil.getColorSpanned(new String[] { "#666666", "#f4888c" }, new String[] { "请详细阅读", TransportDetailsActivity.formatSeconds(millisUntilFinished) });
        this.activity.titleView.setText(buildSpanned);
    }
}
