/*
 * Wheel listener that stores the chosen minute and, unlike the other column listeners, calls no
 * refresh.
 */
package modulebase.ui.time;

import java.util.Calendar;

class MinuteSelectListener implements DatePickerView.OnSelectListener {

    final DatePickerDialog2 picker;

    MinuteSelectListener(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(String text) {
        // "05" sets minute 5, and non-numeric text throws.
        picker.calendar.set(Calendar.MINUTE, Integer.parseInt(text));
    }
}
