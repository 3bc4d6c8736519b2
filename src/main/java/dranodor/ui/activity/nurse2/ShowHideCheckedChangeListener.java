/*
 * Shows teamRow in AddPersonActivity2 while the button is checked and removes it from the layout
 * with GONE when unchecked, so the row takes no space while hidden.
 */
package dranodor.ui.activity.nurse2;

import android.view.View;
import android.widget.CompoundButton;

class ShowHideCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AddPersonActivity2 activity;

    ShowHideCheckedChangeListener(final AddPersonActivity2 a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.teamRow.setVisibility(View.VISIBLE);
        } else {
            activity.teamRow.setVisibility(View.GONE);
        }
    }
}
