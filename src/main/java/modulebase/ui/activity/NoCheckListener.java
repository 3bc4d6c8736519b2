/*
 * When noRadio of MBaseWebFlyActivity3 is checked, sets otherSignatureFlag to "0"; unchecking
 * leaves the flag as it is.
 */
package modulebase.ui.activity;

import android.widget.CompoundButton;

class NoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MBaseWebFlyActivity3 activity;

    NoCheckListener(MBaseWebFlyActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.noRadio.isChecked()) {
            activity.otherSignatureFlag = "0";
        }
    }
}
