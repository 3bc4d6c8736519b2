/*
 * Opens the payment-success screen with the activity's orderBean when one is set, then hides
 * loading and closes the pay screen.
 */
package dranodor.ui.activity.nurse2;

import app.util.IntentUtil;

class JumpToPaySuccessfulRunnable implements Runnable {
    final NursePayActivity22 activity;
    JumpToPaySuccessfulRunnable(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void run() {
        // Without an orderBean the success screen is skipped, but the pay screen still closes.
        if (activity.orderBean != null) {
            IntentUtil.startActivityWithBundle(PaySuccessfulActivity2.class, activity.orderBean);
        }
        activity.hideLoading();
        activity.finish();
    }
}
