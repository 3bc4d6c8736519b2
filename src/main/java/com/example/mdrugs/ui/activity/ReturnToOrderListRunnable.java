/*
 * Opens ZensaRelListActivity, then dismisses loading and closes the pay activity.
 */
package com.example.mdrugs.ui.activity;

import app.util.IntentUtil;

class ReturnToOrderListRunnable implements Runnable
{
    final DrugPayActivity activity;
    ReturnToOrderListRunnable(DrugPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IntentUtil.startActivity(ZensaRelListActivity.class);
        this.activity.dismissLoading();
        this.activity.finish();
    }
}
