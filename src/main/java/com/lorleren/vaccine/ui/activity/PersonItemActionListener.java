/*
 * Handles the three row actions in VaccinePersonListActivity. A plain tap posts the chosen person
 * on EventBus and closes the list. The action button asks for delete confirmation. The change
 * button opens AddVaccinePersonActivity with that person.
 */
package com.lorleren.vaccine.ui.activity;

import android.app.AlertDialog;

import app.util.IntentUtil;
import app.vaccine.adapter.PersonAdapter;

import com.lorleren.vaccine.net.res.VaccinePersonListRes;

import org.greenrobot.eventbus.EventBus;

class PersonItemActionListener implements PersonAdapter.PersonActionListener {
    final VaccinePersonListActivity activity;

    PersonItemActionListener(VaccinePersonListActivity vaccinePersonListActivity) {
        this.activity = vaccinePersonListActivity;
    }

    @Override
    public void onPersonClick(int position) {
        // The person object itself is the event, so a subscriber gets the selected entry before
        // this screen finishes.
        EventBus.getDefault().post(activity.personList.get(position));
        activity.finish();
    }

    @Override
    public void onActionClick(int position) {
        VaccinePersonListRes.VaccinePerson person = activity.personList.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否删除被护理人" + person.name + "？");
        // Only the positive button acts, through PersonDeleteListener. The negative button has no
        // listener, so it just dismisses the dialog.
        builder.setPositiveButton("是", new PersonDeleteListener(this, position));
        builder.setNegativeButton("否", null);
        builder.show();
    }

    @Override
    public void onChangeClick(int position) {
        IntentUtil.startActivityWithBundle(AddVaccinePersonActivity.class, activity.personList.get(position));
    }
}
