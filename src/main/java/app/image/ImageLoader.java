/*
 * Downloads an image at its original size through Glide's cache and reports the result through
 * ImageLoadCallback. It can also copy the file to a given path. downloadWithSavePath is the single
 * entry point. It builds a DownloadTask and hands it to TaskExecutor, whose run blocks on Glide
 * and then posts message 0 for success or 1 for failure. Because DownloadTask is a Handler, the
 * callback arrives on the thread that started the download. The result file passes from run to
 * handleMessage through the task's field.
 */
package app.image;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

import app.net.executor.TaskExecutor;
import app.util.FileUtils;
import app.util.Logger;
import modulebase.ui.activity.AppApplication;

public class ImageLoader {

    /**
     * Created on the first getInstance call. The loader keeps no state of its own, so every caller
     * shares this one object.
     */
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (null == instance) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 下载到默认路径
     * @param url     下载路径
     * @param callback  回调接口
     */
    public void downloadToDefaultDir(String url, ImageLoadCallback callback) {

         // An empty save name means the file stays only in Glide's cache and no copy is made.
         downloadWithSavePath(AppApplication.appContext,url,"",callback);
    }

    public interface ImageLoadCallback {
        /**
         * code is 0 on success with the downloaded file, and 1 on failure. On failure file can be
         * null: after an empty url, or when the download failed before the file was set.
         */
        void onResult(int code,String url, File file);
    }

    /**
     * @param context           上下文
     * @param url               下载路径
     * @param imageCacheName    保存路径
     */
    public void download(Context context,String url, String imageCacheName) {
        downloadWithSavePath(context, url,imageCacheName, null);
    }


    /**
     * 下载并复制到指定路径
     * @param saveName   保存路径，为空时不复制
     * @param url     下载路径
     * @param callback  回调接口
     */
    public void downloadWithSavePath(Context context, String url, String saveName, ImageLoadCallback callback) {
        // An empty url fails at once, on the caller's thread, with code 1 and a null file, and no
        // task is started.
        if (TextUtils.isEmpty(url)) {
            if (null != callback) {
                callback.onResult(1,url, null);
            }
            return;
        }
        //执行下载任务
        DownloadTask imageLoadTask = new DownloadTask(context, url, saveName, callback);
        TaskExecutor.getInstance().execute(imageLoadTask);
    }


    /**
     * 后台下载任务
     */
    private class DownloadTask extends Handler implements Runnable {
        private String url;
        private Context context;
        private String savePath;
        private ImageLoadCallback callback;
        /**
         * Written in run before the success message is sent, and read later in handleMessage.
         */
        private File file;

        public DownloadTask(Context context, String url, String savePath, ImageLoadCallback callback) {
            this.url = url;
            this.context = context;
            this.savePath = savePath;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == callback) {
                return;
            }
            // Message codes other than 0 and 1 are ignored and no callback is made.
            if (msg.what == 0) {
                callback.onResult(0,url, file);
            } else if (msg.what == 1) {
                callback.onResult(1, url,file);
            }

        }

        @Override
        public void run() {
            try {
                // get() blocks until Glide finishes or fails. Its failures come back as
                // InterruptedException or ExecutionException, both caught below.
                file = (File) Glide.with(context)
                        .load(url)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE) //原始尺寸
                        .get();//阻塞下载，必须放在非主线程中

                if (!TextUtils.isEmpty(savePath)) {

                    FileUtils.copyFile(file, new File(savePath));
                }
                // Success is posted only after the copy has returned, so the callback sees the
                // saved file when a save path was given.
                sendEmptyMessage(0);
                Logger.logWithTag("下载成功", "保存路径：" + savePath + " 下载路径：" + file.getAbsolutePath());
            } catch (InterruptedException e) {
                e.printStackTrace();
                Logger.logWithTag("下载失败1", e.getMessage());
                sendEmptyMessage(1);
            } catch (ExecutionException e) {
                e.printStackTrace();
                Logger.logWithTag("下载失败2", e.getMessage());
                sendEmptyMessage(1);
            }


        }
    }
}
