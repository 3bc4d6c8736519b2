/*
 * Runnable that, when run, asks the guidance activity to show its age and sex picker.
 */
package dranodor.ui.activity;

class GuidanceRefreshTask implements Runnable {
    final IntelligentGuidanceActivity activity;

    GuidanceRefreshTask(IntelligentGuidanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showAgeSexPicker();
    }
}
