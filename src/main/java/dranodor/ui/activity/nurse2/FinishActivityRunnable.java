/*
 * Hides the pay screen's loading indicator and then closes that screen when run.
 */
package dranodor.ui.activity.nurse2;

class FinishActivityRunnable implements Runnable {
    final NursePayActivity22 activity;
    FinishActivityRunnable(final NursePayActivity22 a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.finish();
    }
}
