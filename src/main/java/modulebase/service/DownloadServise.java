/*
 * Bound service that downloads an update APK. bindDownload packs its string arguments as extras
 * arg0, arg1 and so on; onBind reads arg0 as the URL and arg1 as the description, starts the
 * download, and returns a binder whose getService hands clients this instance.
 */
package modulebase.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import app.util.AppInfo;
import app.util.FileUtils;

import com.jalvalio.downsys.SysDownloadServise;

/**
 * 文件下载
 */

public class DownloadServise extends SysDownloadServise {

    /**
     * 下载更新的apk
     */
    public void downloadUpdate(String url, String desc) {
        // The target file is the download path for the app label with ".apk" appended, saved with
        // the APK MIME type.
        String appName = AppInfo.getInstance().getAppLabel();
        String path = FileUtils.getDownloadPath(appName);
        startDownload(url, path + ".apk", appName, desc, "application/vnd.android.package-archive");
    }

    public class DownloadBinder extends Binder {
        public DownloadServise getService() {
            return DownloadServise.this;
        }
    }

    private DownloadBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        downloadUpdate(intent.getStringExtra("arg0"), intent.getStringExtra("arg1"));
        binder = new DownloadBinder();
        return binder;
    }


    public static void bindDownload(Context context, ServiceConnection connection, String... args) {
        Intent intent = new Intent(context, DownloadServise.class);
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // Extra keys follow argument order, so the first argument must be the URL and the
                // second the description.
                intent.putExtra("arg" + i, args[i]);
            }
        }
        context.bindService(intent, connection, context.BIND_AUTO_CREATE);
    }

    public static void unbindDownload(Context context, ServiceConnection connection) {
        // A null connection is ignored rather than passed to unbindService.
        if (connection == null) return;
        context.unbindService(connection);
    }
}
