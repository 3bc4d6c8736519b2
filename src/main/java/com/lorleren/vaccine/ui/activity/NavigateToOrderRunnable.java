/*
 * Opens VaccineOrderActivity, then dismisses the pay activity's loading dialog and finishes that
 * activity, so returning does not land on the pay screen.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.IntentUtil;

class NavigateToOrderRunnable implements Runnable {
    final VaccinePayActivity activity;

    NavigateToOrderRunnable(VaccinePayActivity vaccinePayActivity) {
        this.activity = vaccinePayActivity;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(VaccineOrderActivity.class);
        activity.dismissLoading();
        activity.finish();
    }
}
