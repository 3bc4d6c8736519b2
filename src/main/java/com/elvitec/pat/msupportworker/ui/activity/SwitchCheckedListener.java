/*
 * Listens on PatientDetailActivity.defaultSwitch and picks one of two text styles from the new
 * checked state.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.widget.CompoundButton;

import com.lorleren.pat.R;

/**
 * Restyles the default switch's text on every checked change: R.style.s_true when checked,
 * s_false otherwise. Only appearance changes here.
 */
class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Supplies both the switch and the context that setSwitchTextAppearance needs to resolve
         * the style resource.
         */
        final PatientDetailActivity activity;

        SwitchCheckedListener(PatientDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // The listener fires on every change, including ones made through setChecked, so the
            // style follows the current state.
            if (isChecked) {
                activity.defaultSwitch
                        .setSwitchTextAppearance(
                                activity,
                                R.style.s_true);
            } else {
                activity.defaultSwitch
                        .setSwitchTextAppearance(
                                activity,
                                R.style.s_false);
            }
        }
    }
