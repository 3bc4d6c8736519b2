/*
 * Switches defaultSwitch's text style on AddVaccinePersonActivity to match its checked state.
 */
package com.lorleren.vaccine.ui.activity;

import android.widget.CompoundButton;

import com.lorleren.pat.R;

class SwitchTextListener implements CompoundButton.OnCheckedChangeListener {

    SwitchTextListener(AddVaccinePersonActivity addVaccinePersonActivity) {
        this.activity = addVaccinePersonActivity;
    }

    /**
     * The activity is needed both to reach defaultSwitch and as the Context that
     * setSwitchTextAppearance resolves the style with.
     */
    final AddVaccinePersonActivity activity;

    /**
     * Switches defaultSwitch's text appearance between R.style.s_true and R.style.s_false on every
     * toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_true);
        } else {
            activity.defaultSwitch.setSwitchTextAppearance(activity, R.style.s_false);
        }
    }
}
