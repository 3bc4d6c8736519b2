/*
 * Invokes refreshPage on its PdfActivity22 each time it runs, so a retry can be posted as a task.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class PdfRetryRunnable implements Runnable {
        final PdfActivity22 activity;

        PdfRetryRunnable(PdfActivity22 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.refreshPage();
        }
    }
