/*
 * Copies its button's checked state into EditInfosActivity3's loaded flag on every change, checked
 * or unchecked, with no other effect.
 */
package dranodor.ui.activity.nurse2.team;

import android.widget.CompoundButton;

/**
 * 选中监听：记录选中状态
 */
class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity3 activity;

    ToggleCheckListener(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.loaded = isChecked;
    }
}
