/*
 * Mutable holder for one download's id, source URL, save location, file metadata, checksum,
 * progress, speed, status and error text, with a method that turns the status code into a display
 * label.
 */
package com.jalvalio.downsys;

import android.app.DownloadManager;

public class DownloadTaskInfo {
    public long id;
    public String url;
    public String savePath;
    public String fileName;
    public String mimeType;
    public String md5;
    public int progress;
    public int speed;
    public int status;
    public String errorMessage;

    public String getStatusText() {
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
                return "下载暂停";
            case DownloadManager.STATUS_PENDING:
                return "下载延迟";
            case DownloadManager.STATUS_RUNNING:
                return "正在下载";
            case DownloadManager.STATUS_SUCCESSFUL:
                return "下载完成";
            case DownloadManager.STATUS_FAILED:
                return "下载失败";
            // Any code outside the five DownloadManager constants, including the 0 a new instance
            // starts with, gives an empty label.
            default:
                return "";
        }
    }
}
