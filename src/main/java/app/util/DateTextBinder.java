package app.util;

import android.widget.TextView;

import modulebase.ui.time.DatePickerDialog2;

/**
 * Writes the date picked in a DatePickerDialog2 ("yyyy-MM-dd HH:mm") into a text view as
 * "yyyy-MM-dd".
 */
class DateTextBinder implements DatePickerDialog2.TimeCallback {
    private final TextView textView;

    DateTextBinder(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onSelect(String time) {
        textView.setText(time.length() > 10 ? time.substring(0, 10) : time);
    }
}
