package com.elvitec.pat.msupportworker.ui.activity;

import app.pdf.PdfSaver;

/**
 * Downloads the activity's PDF from fileDetails.pdfFileUrl, then posts a no-op runnable to the UI
 * thread.
 */
class PdfDownloadTask implements Runnable {
        private String pdfPath;
        final VarifyFileDetailsActivity activity;

        PdfDownloadTask(VarifyFileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            pdfPath = PdfSaver.getInstance().downloadPdf(activity.fileDetails.pdfFileUrl, activity);
            activity.runOnUiThread(new NoopRunnable(this));
        }
    }
