/*
 * Hides the loading indicator of the upload task's activity; it is posted to the UI thread when
 * reading the photo fails.
 */
package mroom.ui.activity;

class TrueNameDismissRunnable implements Runnable {
    private final TrueNameImageUploadTask task;

    TrueNameDismissRunnable(TrueNameImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.dismissLoading();
    }

}
