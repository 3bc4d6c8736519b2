/*
 * Click handler that closes the owning DatePickerDialog2's dialog without reporting a date or
 * changing its calendar.
 */
package modulebase.ui.time;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DatePickerDialog2 picker;

    CancelClickListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dialog.dismiss();
    }
}
