/*
 * Row-click handler installed by PressureLoadCallback on BloodPressureAdapter. It asks the user to
 * confirm deleting the tapped reading, building the dialog on the owner's activity. Confirmation
 * is handed to DeletePressureDialogListener, which keeps the reading.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import androidx.appcompat.app.AlertDialog;

import app.health.adapter.BloodPressureAdapter;

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

class PressureDeleteClickCallback implements BloodPressureAdapter.BloodPressureListener {
    final PressureLoadCallback owner;

    PressureDeleteClickCallback(PressureLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPressureClick(BloodPressureRes.BloodPressure pressure) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage("是否删除此数据？");
        builder.setPositiveButton("是", new DeletePressureDialogListener(this, pressure));
        // A null listener means "no" just dismisses the dialog.
        builder.setNegativeButton("否", null);
        builder.show();
    }
}
