package com.elvitec.pat.msupportworker.ui.activity;

import java.io.File;

/**
 * Posted to the UI thread after a PDF download; shows the saved file.
 */
class NoopRunnable implements Runnable {
        final PdfDownloadTask downloadTask;

        NoopRunnable(PdfDownloadTask task) { downloadTask = task; }

        @Override
        public void run() {
            downloadTask.activity.displayPdf(new File(downloadTask.pdfPath));
        }
    }
