/*
 * Runnable that calls the dialog's refreshDays, so that refresh can be posted.
 */
package modulebase.ui.time;

class DayRefreshRunnable implements Runnable {

    final DatePickerDialog2 picker;

    DayRefreshRunnable(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.refreshDays();
    }
}
