/*
 * Wheel listener that moves the dialog's calendar to the chosen month, then calls refreshMonths.
 */
package modulebase.ui.time;

import java.util.Calendar;

class MonthSelectListener implements DatePickerView.OnSelectListener {

    final DatePickerDialog2 picker;

    MonthSelectListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // Day 1 first, so a day such as 31 cannot push a lenient calendar into the following
        // month.
        picker.calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Wheel text is 1-based and Calendar.MONTH is 0-based, so "3" stores 2.
        picker.calendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        picker.refreshMonths();
    }
}
