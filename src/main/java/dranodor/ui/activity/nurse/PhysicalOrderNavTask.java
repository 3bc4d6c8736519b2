/*
 * Opens PhysicalOrderListActivity, then hides the loading indicator and finishes NursePayActivity,
 * in the same order as NurseOrderNavTask.
 */
package dranodor.ui.activity.nurse;

import app.util.IntentUtil;
import dranodor.ui.activity.physical_examination.PhysicalOrderListActivity;

class PhysicalOrderNavTask implements Runnable {
    final NursePayActivity activity;

    PhysicalOrderNavTask(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(PhysicalOrderListActivity.class);
        activity.hideLoading();
        activity.finish();
    }
}
