/*
 * Wheel listener that writes the chosen year into the dialog's calendar, then calls refreshYears.
 */
package modulebase.ui.time;

import java.util.Calendar;

class YearSelectListener implements DatePickerView.OnSelectListener {

    final DatePickerDialog2 picker;

    YearSelectListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // The text must parse as an int, and "2030" sets that year.
        picker.calendar.set(Calendar.YEAR, Integer.parseInt(text));
        picker.refreshYears();
    }
}
