package dranodor.ui.activity.nurse;

import android.os.CountDownTimer;
import android.text.Spanned;

import lib.common.util.text.format.SpanUtil;

/**
 * Counts down the required reading time on the transport details screen.
 */
class TransportCountDownTimer extends CountDownTimer
{
    final TransportDetailsActivity activity;
    
    TransportCountDownTimer(final TransportDetailsActivity activity, final long n, final long n2) {
        super(n, n2);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        // agreed becomes true only when the whole countdown has run.
        this.activity.agreed = true;
    }
    
    @Override
    public void onTick(final long n) {
        this.activity.extraText = TransportDetailsActivity.formatSeconds(n);
        // Two segments: a grey prompt, then the remaining time in the highlight colour.
        final Spanned buildSpanned = SpanUtil.getColorSpanned(new String[] { "#666666", "#f4888c" }, new String[] { "请详细阅读", TransportDetailsActivity.formatSeconds(n) });
        this.activity.titleView.setText(buildSpanned);
    }
}
