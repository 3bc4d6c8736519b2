package com.elvitec.pat.msupportworker.ui.activity;

/**
 * Posted to the UI thread after a PDF download. run does nothing.
 */
class NoopRunnable implements Runnable {
        final PdfDownloadTask downloadTask;

        NoopRunnable(PdfDownloadTask task) { downloadTask = task; }

        @Override
        public void run() {
        }
    }
