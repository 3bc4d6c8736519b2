/*
 * Runnable that calls the dialog's refreshMonths, so that refresh can be posted.
 */
package modulebase.ui.time;

class MonthRefreshRunnable implements Runnable {

    final DatePickerDialog2 picker;

    MonthRefreshRunnable(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.refreshMonths();
    }
}
