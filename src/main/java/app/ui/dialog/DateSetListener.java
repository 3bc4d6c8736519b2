/*
 * Forwards a date picked in the DatePickerDialog to the DateTimePicker's callback with the month
 * made 1-based, so March arrives as 2 and is passed on as 3; nothing is sent when no callback is
 * set.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener{
    final DateTimePicker dialog;
    DateSetListener(DateTimePicker dialog){
        this.dialog = dialog;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month , int day) {
        if( dialog.callback == null ){
            return;
        }
        dialog.callback.onDateSet( year, month + 1, day );
    }
}
