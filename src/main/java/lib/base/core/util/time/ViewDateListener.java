package lib.base.core.util.time;

/**
 * Told the date picked in a {@link DatePickerDialog}: the dialog's id, the year, the month (1 to 12) and the day.
 */
public interface ViewDateListener {

    void onDateSet(int id, int year, int monthOfYear, int dayOfMonth);
}
