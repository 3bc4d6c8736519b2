/*
 * When yesRadio of MBaseWebFlyActivity3 is checked, sets otherSignatureFlag to "1"; unchecking
 * leaves the flag unchanged.
 */
package modulebase.ui.activity;

import android.widget.CompoundButton;

class YesCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MBaseWebFlyActivity3 activity;

    YesCheckListener(MBaseWebFlyActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.yesRadio.isChecked()) {
            activity.otherSignatureFlag = "1";
        }
    }
}
