package com.lorleren.vaccine.ui.activity;

import android.widget.CompoundButton;

import app.vaccine.core.Strings;

class SwitchTextListener implements CompoundButton.OnCheckedChangeListener {

    SwitchTextListener(AddVaccinePersonActivity addVaccinePersonActivity) {
        this.activity = addVaccinePersonActivity;
    }

    final AddVaccinePersonActivity activity;

    /**
     * Switches defaultSwitch's text appearance between Strings.s_true and Strings.s_false on every
     * toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.defaultSwitch.setSwitchTextAppearance(activity, Strings.s_true);
        } else {
            activity.defaultSwitch.setSwitchTextAppearance(activity, Strings.s_false);
        }
    }
}
