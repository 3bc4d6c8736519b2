/*
 * Runnable that calls the dialog's refreshTime, so it can be posted.
 */
package modulebase.ui.time;

class RefreshRunnable implements Runnable {

    final DatePickerDialog2 picker;

    RefreshRunnable(DatePickerDialog2 picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        picker.refreshTime();
    }
}
