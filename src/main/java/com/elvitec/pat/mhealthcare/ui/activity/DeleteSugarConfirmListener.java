/*
 * Positive-button handler of the delete confirmation dialog: it keeps the record chosen in the
 * list and, when clicked, passes it to deleteSugarRecord, reaching the activity through
 * SugarItemActionListener and its BloodSugarLoadCallback.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import android.content.DialogInterface;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

class DeleteSugarConfirmListener implements DialogInterface.OnClickListener {
    final SugarItemActionListener owner;
    final BloodSugarRes.SugarData sugarData;

    DeleteSugarConfirmListener(SugarItemActionListener owner, BloodSugarRes.SugarData sugarData) {
        this.owner = owner;
        this.sugarData = sugarData;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.deleteSugarRecord(this.sugarData);
    }
}
