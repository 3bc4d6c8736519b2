// Stand-in for the download helper's BaseDownloadService (com.jalvalio.downsys, no artifact): a service that
// fetches each requested URL into its file one after another, off the main thread, and reports the
// progress on the main thread to the listener set.
package com.jalvalio.downsys;

import android.app.DownloadManager;
import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseDownloadService extends Service {
    private final List<DownloadTaskInfo> tasks = new ArrayList<>();
    private ExecutorService executor;
    private Handler mainHandler;
    private Downloader.OnProgressListener onProgressListener;

    protected void init() {
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected void release() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public void setOnProgressListener(Downloader.OnProgressListener listener) {
        onProgressListener = listener;
    }

    /** Fetches url into the file at filePath; title and description name the download for a user. */
    public void startDownload(String url, String filePath, String title, String description, String mimeType) {
        File file = new File(filePath);
        download(String.valueOf(tasks.size()), url, file.getParent(), file.getName(), mimeType);
    }

    protected void download(String downloadId, String url, String savePath, String saveName, String mimeType) {
        DownloadTaskInfo info = new DownloadTaskInfo();
        info.id = Long.parseLong(downloadId);
        info.url = url;
        info.savePath = savePath;
        info.fileName = saveName;
        info.mimeType = mimeType;
        info.status = DownloadManager.STATUS_PENDING;
        final int position = tasks.size();
        tasks.add(info);
        executor.execute(() -> Downloader.fetch(info, percent -> mainHandler.post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onProgress(info, percent, position);
            }
        })));
    }
}
