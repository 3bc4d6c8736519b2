/*
 * Dialog button handler on the registration details screen that calls cancelSubscription,
 * whichever button index it receives.
 */
package com.lorleren.vaccine.ui.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final RegisterDetailsActivity activity;

    RetryClickListener(RegisterDetailsActivity registerDetailsActivity) {
        this.activity = registerDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.cancelSubscription();
    }
}
