/*
 * When run, shows a download-failure toast. It is meant to be posted to the UI thread, where
 * toasts are shown.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import app.util.ToastUtil;

class DownloadFailToastRunnable implements Runnable {
        final VarifyFileDetailsActivity activity;

        DownloadFailToastRunnable(VarifyFileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ToastUtil.showToast("下载失败");
        }
    }
