/*
 * Runs PdfActivity22.refreshPage when executed, letting a page reload be posted or scheduled.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class PdfReloadRunnable implements Runnable {
        final PdfActivity22 activity;

        PdfReloadRunnable(PdfActivity22 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.refreshPage();
        }
    }
