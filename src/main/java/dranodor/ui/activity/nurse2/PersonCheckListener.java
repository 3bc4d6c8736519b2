/*
 * Receives check changes of a compound button in ChooseRefundPersonActivity2; its handler performs
 * no action for either state.
 */
package dranodor.ui.activity.nurse2;

import android.widget.CompoundButton;

class PersonCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ChooseRefundPersonActivity2 activity;

    PersonCheckListener(ChooseRefundPersonActivity2 chooseRefundPersonActivity2) {
        this.activity = chooseRefundPersonActivity2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
