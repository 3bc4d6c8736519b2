/*
 * Work posted for the pay page that hides its loading indicator and then closes it.
 */
package dranodor.ui.activity.nurse;

class FinishRunnable implements Runnable {
    final NursePayActivity activity;

    FinishRunnable(NursePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.hideLoading();
        this.activity.finish();
    }
}
