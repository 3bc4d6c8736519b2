/*
 * Posted to report a failed PdfActivity22 download: it shows a failure toast and writes an
 * error-level log entry.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.util.Log;

import app.util.ToastUtil;

class PdfDownloadFailRunnable implements Runnable {
        final PdfActivity22 activity;

        PdfDownloadFailRunnable(PdfActivity22 activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ToastUtil.showToast("下载失败");
            Log.e("下载失败eee", "rrr");
        }
    }
