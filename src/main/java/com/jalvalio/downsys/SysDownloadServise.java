/*
 * Abstract service on top of BaseDownloadService: it runs init() before the base onCreate and
 * release() after the base onDestroy, and passes download calls straight to the base.
 */
package com.jalvalio.downsys;

public abstract class SysDownloadServise extends BaseDownloadService {
    @Override
    protected void download(String downloadId, String url, String savePath, String saveName, String mimeType) {
        super.download(downloadId, url, savePath, saveName, mimeType);
    }

    @Override
    public void onCreate() {
        init();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
