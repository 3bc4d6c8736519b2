package lib.base.core.util.time;

import android.content.Context;

/**
 * A date picker opened on a given day; the picked date goes to its {@link ViewDateListener} with the month counted from 1.
 */
public class DatePickerDialog {

    private final android.app.DatePickerDialog dialog;
    private ViewDateListener listener;

    /** month counts from 0, as Calendar.MONTH does. */
    public DatePickerDialog(Context context, final int id, int year, int month, int day) {
        dialog = new android.app.DatePickerDialog(context, (view, y, m, d) -> {
            if (listener != null) {
                listener.onDateSet(id, y, m + 1, d);
            }
        }, year, month, day);
    }

    public void setDateSetListener(ViewDateListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
