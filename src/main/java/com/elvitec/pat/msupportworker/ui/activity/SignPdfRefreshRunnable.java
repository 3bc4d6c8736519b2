/*
 * Wraps PdfActivityShowSign.downloadPdf in a Runnable, so the download can be posted or scheduled.
 */
package com.elvitec.pat.msupportworker.ui.activity;

/**
 * Downloads the activity's PDF when run.
 */
class SignPdfRefreshRunnable implements Runnable {
        /**
         * The activity whose downloadPdf is invoked on each run.
         */
        final PdfActivityShowSign activity;

        SignPdfRefreshRunnable(PdfActivityShowSign activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.downloadPdf();
        }
    }
