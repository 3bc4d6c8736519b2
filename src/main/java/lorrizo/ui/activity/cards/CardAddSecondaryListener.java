/*
 * Puts the add-card form into child mode and redraws it when the child radio button reads as
 * checked. Events that leave it unchecked are ignored.
 */
package lorrizo.ui.activity.cards;

import android.widget.CompoundButton;

class CardAddSecondaryListener implements CompoundButton.OnCheckedChangeListener {
    final CardAddActivity activity;

    CardAddSecondaryListener(CardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (activity.childRadio.isChecked()) {
            activity.isAdult = false;
            activity.switchModeView();
        }
    }
}
