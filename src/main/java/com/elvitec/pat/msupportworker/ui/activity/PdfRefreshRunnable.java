/*
 * Calls refreshPage on its PdfActivity22 when run, so a refresh can be posted to another thread.
 */
package com.elvitec.pat.msupportworker.ui.activity;

class PdfRefreshRunnable implements Runnable {
        final PdfActivity22 activity;

        PdfRefreshRunnable(PdfActivity22 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.refreshPage();
        }
    }
