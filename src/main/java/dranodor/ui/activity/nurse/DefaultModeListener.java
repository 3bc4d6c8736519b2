/*
 * Once checked, marks the order as not using the transport service, with value 0, and recomputes
 * the price; unchecking does nothing.
 */
package dranodor.ui.activity.nurse;

import android.widget.CompoundButton;

class DefaultModeListener implements CompoundButton.OnCheckedChangeListener {
    final FillInBasicInfoActivity activity;

    DefaultModeListener(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (!isChecked) {
            return;
        }
        this.activity.orderInfo.setIsTransportService(0);
        this.activity.updatePrice();
    }
}
