/*
 * Handles actions on one glucose record in the list: a click opens AddMarkActivity with the record
 * as bundle data, and an edit action asks in a dialog whether to delete the record, with
 * DeleteSugarConfirmListener doing the deletion on yes.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import androidx.appcompat.app.AlertDialog;

import app.util.IntentUtil;
import app.health.adapter.BloodSugarAdapter;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

class SugarItemActionListener implements BloodSugarAdapter.BloodSugarListener {
    final BloodSugarLoadCallback owner;

    SugarItemActionListener(BloodSugarLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSugarClick(BloodSugarRes.SugarData data) {
        IntentUtil.startActivityWithBundle(AddMarkActivity.class, data);
    }

    @Override
    public void onSugarEdit(BloodSugarRes.SugarData data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setMessage("是否删除此数据？");
        builder.setPositiveButton("是", new DeleteSugarConfirmListener(this, data));
        // The negative button has no listener, so choosing no only closes the dialog.
        builder.setNegativeButton("否", null);
        builder.show();
    }
}
