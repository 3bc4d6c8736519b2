// Stand-in for the download helper's Downloader (com.jalvalio.downsys, no artifact): fetches a URL into a
// file and reports the progress in percent.
package com.jalvalio.downsys;

import android.app.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    public interface OnProgressListener {
        void onProgress(DownloadTaskInfo taskInfo, float progress, int position);
    }

    /** Receives each whole percent reached; 100 comes once the file is complete. */
    interface Progress {
        void onPercent(float percent);
    }

    /**
     * Fetches taskInfo.url into the file fileName in the folder savePath, keeping status, progress and
     * errorMessage in taskInfo.
     */
    static void fetch(DownloadTaskInfo taskInfo, Progress progress) {
        taskInfo.status = DownloadManager.STATUS_RUNNING;
        HttpURLConnection connection = null;
        try {
            File target = new File(taskInfo.savePath, taskInfo.fileName);
            File folder = target.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            connection = (HttpURLConnection) new URL(taskInfo.url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        taskInfo.progress = percent;
                        progress.onPercent(percent);
                    }
                }
            }
            taskInfo.progress = 100;
            taskInfo.status = DownloadManager.STATUS_SUCCESSFUL;
            progress.onPercent(100);
        } catch (IOException e) {
            taskInfo.status = DownloadManager.STATUS_FAILED;
            taskInfo.errorMessage = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
