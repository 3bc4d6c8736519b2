package com.elvitec.pat.msupportworker.ui.activity;

/**
 * Applies the activity's pending colors when run.
 */
class SignPdfRefreshRunnable implements Runnable {
        final PdfActivityShowSign activity;

        SignPdfRefreshRunnable(PdfActivityShowSign activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.applyPendingColors();
        }
    }
