package com.lorleren.vaccine.ui.activity;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final VaccineOrderDetailsActivity activity;

    ConfirmDialogClickListener(VaccineOrderDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The positive button confirms the inoculation is complete; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.completeInoculation();
    }
}
