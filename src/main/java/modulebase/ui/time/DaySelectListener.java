/*
 * Wheel listener that writes the chosen day into the dialog's calendar, then calls refreshDays.
 */
package modulebase.ui.time;

import java.util.Calendar;

class DaySelectListener implements DatePickerView.OnSelectListener {

    final DatePickerDialog2 picker;

    DaySelectListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // Text must be an integer string: "07" gives 7, and other text throws
        // NumberFormatException.
        picker.calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        picker.refreshDays();
    }
}
