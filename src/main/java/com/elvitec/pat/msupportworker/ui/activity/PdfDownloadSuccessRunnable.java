/*
 * Logs the downloaded file's path and hands activity.pdfFile to displayPdf. pdfFile must be set
 * before this runs, or getAbsolutePath throws.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.util.Log;

class PdfDownloadSuccessRunnable implements Runnable {
        final PdfActivity22 activity;

        PdfDownloadSuccessRunnable(PdfActivity22 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            Log.e("下载成功eee", "rrr");
            Log.e("下载成功eee", activity.pdfFile.getAbsolutePath());
            activity.displayPdf(activity.pdfFile);
        }
    }
