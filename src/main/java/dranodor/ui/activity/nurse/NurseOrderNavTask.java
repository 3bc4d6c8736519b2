/*
 * Opens NurseOrderActivityDemind2, then hides the loading indicator and finishes NursePayActivity,
 * so the pay screen is replaced by that screen.
 */
package dranodor.ui.activity.nurse;

import app.util.IntentUtil;
import dranodor.ui.activity.nurse2.NurseOrderActivityDemind2;

class NurseOrderNavTask implements Runnable {
    final NursePayActivity activity;

    NurseOrderNavTask(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(NurseOrderActivityDemind2.class);
        activity.hideLoading();
        activity.finish();
    }
}
