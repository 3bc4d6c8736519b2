/*
 * Handles a tap on a glucose group: it stores the group's standard code and markFlag as the
 * activity's selection, passes them to the type and record adapters, then reloads data so the
 * records of that code are fetched.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import app.health.adapter.SugarGroupAdapter;

import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;

class SugarGroupSelectListener implements SugarGroupAdapter.SugarGroupListener {
    final BloodSugarActivity activity;

    SugarGroupSelectListener(BloodSugarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupClick(BloodSugarRes.SugarGroupListData group) {
        this.activity.selectedType = group.standardReference.stdCode;
        this.activity.checked = group.markFlag;
        this.activity.typeAdapter.setSelectedCode(this.activity.selectedType);
        // Expects dataAdapter to exist already; BloodSugarLoadCallback creates it on the first
        // load that returns groups.
        this.activity.dataAdapter.setShowConclusion(this.activity.checked);
        this.activity.loadSugarData();
    }
}
