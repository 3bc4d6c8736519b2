/*
 * Opens VaccineConfirmActivity when an institution row is tapped, passing the current vaccine plus
 * the tapped institution's id and name as string extras.
 */
package com.lorleren.vaccine.ui.activity;

import app.util.IntentUtil;
import app.vaccine.adapter.InstitutionAdapter;

import com.lorleren.vaccine.net.res.VaccineListRes;

class InstitutionItemClickListener implements InstitutionAdapter.InstitutionClickListener {
    final InstitutionListCallback owner;

    InstitutionItemClickListener(InstitutionListCallback institutionListCallback) {
        this.owner = institutionListCallback;
    }

    @Override
    public void onInstitutionClick(int i) {
        VaccineListRes.VaccineList vaccineList = owner.activity.vaccine;
        String[] extras = new String[2];
        // i indexes the activity's institutions list, which InstitutionListCallback fills. The id
        // is stringified by concatenation (e.g. 15 becomes "15") and goes in extras[0], ahead of
        // the name.
        extras[0] = "" + owner.activity.institutions.get(i).id;
        extras[1] = owner.activity.institutions.get(i).organizationName;
        IntentUtil.startActivityWithBundle(VaccineConfirmActivity.class, vaccineList, extras);
    }
}
