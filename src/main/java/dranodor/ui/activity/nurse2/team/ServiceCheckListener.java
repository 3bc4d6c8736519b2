/*
 * When its button becomes checked, sets the order's transport-service flag to 0 and recalculates
 * EditInfosActivity3's total fee. Unchecking does nothing.
 */
package dranodor.ui.activity.nurse2.team;

import android.widget.CompoundButton;

/**
 * 选中监听：重置交通方式
 */
class ServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditInfosActivity3 activity;

    ServiceCheckListener(EditInfosActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.order.setIsTransportService(0);
            // The total is recalculated after the flag changes, so it reflects the new flag.
            activity.calculateTotalFee();
        }
    }
}
