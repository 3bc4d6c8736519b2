package com.elvitec.pat.msupportworker.ui.activity;

import app.pdf.PdfSaver;

/**
 * Downloads the activity's PDF from fileDetails.pdfFileUrl, then posts NoopRunnable to the UI
 * thread to show the saved file.
 */
class PdfDownloadTask implements Runnable {
        String pdfPath;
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
