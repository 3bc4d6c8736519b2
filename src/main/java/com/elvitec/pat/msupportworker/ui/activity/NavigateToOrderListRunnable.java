/*
 * Opens the order list, then hides the pay screen's loading indicator and finishes that screen, so
 * it is removed from the back stack.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.util.IntentUtil;

class NavigateToOrderListRunnable implements Runnable {
    final SupportOrderPayActivity activity;

    NavigateToOrderListRunnable(SupportOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(SupportOrderListActivity.class);
        activity.hideLoading();
        activity.finish();
    }
}
