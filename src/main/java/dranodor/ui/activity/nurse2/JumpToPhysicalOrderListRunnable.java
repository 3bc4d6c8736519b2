/*
 * Opens the physical examination order list screen, then hides the pay screen's loading indicator
 * and finishes that screen, in that order.
 */
package dranodor.ui.activity.nurse2;

import app.util.IntentUtil;
import dranodor.ui.activity.physical_examination.PhysicalOrderListActivity;

class JumpToPhysicalOrderListRunnable implements Runnable {
    final NursePayActivity22 activity;
    JumpToPhysicalOrderListRunnable(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(PhysicalOrderListActivity.class);
        activity.hideLoading();
        activity.finish();
    }
}
