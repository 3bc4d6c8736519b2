package com.elvitec.pat.msupportworker.ui.activity;

import java.io.File;

import app.util.ToastUtil;

/**
 * Posted to the UI thread after a PDF download; shows the saved file, or toasts when none was saved.
 */
class NoopRunnable implements Runnable {
        final PdfDownloadTask downloadTask;

        NoopRunnable(PdfDownloadTask task) { downloadTask = task; }

        @Override
        public void run() {
            if (downloadTask.pdfPath == null) {
                ToastUtil.showToast("下载失败");
            } else {
                downloadTask.activity.displayPdf(new File(downloadTask.pdfPath));
            }
        }
    }
