/*
 * Puts the add-card form into adult mode and redraws it whenever the adult radio button reads as
 * checked. Events that leave it unchecked change nothing.
 */
package lorrizo.ui.activity.cards;

import android.widget.CompoundButton;

class CardAddPrimaryListener implements CompoundButton.OnCheckedChangeListener {
    final CardAddActivity activity;

    CardAddPrimaryListener(CardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 选中切换时的回调
        if (activity.adultRadio.isChecked()) {
            activity.isAdult = true;
            activity.switchModeView();
        }
    }
}
