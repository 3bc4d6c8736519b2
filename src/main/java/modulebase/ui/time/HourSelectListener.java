/*
 * Wheel listener that writes the chosen hour into the dialog's calendar, then calls refreshTime.
 */
package modulebase.ui.time;

import java.util.Calendar;

class HourSelectListener implements DatePickerView.OnSelectListener {

    final DatePickerDialog2 picker;

    HourSelectListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // HOUR_OF_DAY is the 24-hour field, so "14" sets 2 pm.
        picker.calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        picker.refreshTime();
    }
}
