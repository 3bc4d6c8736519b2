/*
 * Positive-button handler of the delete confirmation dialog. It goes back through
 * PressureDeleteClickCallback and its PressureLoadCallback to BloodPressureActivity and deletes
 * the reading captured when the dialog was built.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.content.DialogInterface;

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

class DeletePressureDialogListener implements DialogInterface.OnClickListener {
    final PressureDeleteClickCallback owner;
    final BloodPressureRes.BloodPressure pressure;

    DeletePressureDialogListener(PressureDeleteClickCallback owner, BloodPressureRes.BloodPressure pressure) {
        this.owner = owner;
        this.pressure = pressure;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.deletePressure(pressure);
    }
}
