/*
 * Reacts to a compound button on EditInfosActivity2: when it becomes checked, the order's
 * transport-service flag is set to 0 and the total fee is recalculated, while unchecking does
 * nothing.
 */
package dranodor.ui.activity.nurse2;

import android.widget.CompoundButton;

class ActivityCheckListener implements CompoundButton.OnCheckedChangeListener {

    final EditInfosActivity2 activity;

    ActivityCheckListener(EditInfosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.orderBean.setIsTransportService(0);
            activity.calculateTotalFee();
        }
    }
}
