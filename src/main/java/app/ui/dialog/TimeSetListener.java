/*
 * Forwards the hour (0 to 23) and the minute picked in the TimePickerDialog to the
 * DateTimePicker's callback unchanged; nothing is sent when no callback is set.
 */
package app.ui.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener{
    final DateTimePicker dialog;
    TimeSetListener( DateTimePicker dialog ){
        this.dialog = dialog;
    }
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        if(dialog.callback == null){
            return;
        }
        dialog.callback.onTimeSet(hour, minute);
    }
}
