/*
 * Turns a tap on an institution row into a new institution load, using the id of the tapped entry
 * in the activity's current list.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.support.adapter.InstitutionAdapter;

class InstitutionClickListener implements InstitutionAdapter.OnInstitutionClickListener {

    final InstitutionListCallback owner;

    InstitutionClickListener(InstitutionListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {

        owner.activity.loadInstitutions(owner.activity.institutions.get(position).id);
    }
}
