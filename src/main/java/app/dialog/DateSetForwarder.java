/*
 * Receives the dialog's date callback and passes it to the owning popup's listener; if no listener
 * is set, nothing happens.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetForwarder implements DatePickerDialog.OnDateSetListener {

    DateSetForwarder(DatePickerPopup popup){this.owner = popup;}
    final DatePickerPopup owner;

    @Override
    public void onDateSet(DatePicker view,int year, int monthOfYear, int dayOfMonth){
        if (owner.listener == null) {
            return;
        }
        // DatePicker months are zero-based
        owner.listener.onDateSelected(year, monthOfYear + 1, dayOfMonth);
	}
}
