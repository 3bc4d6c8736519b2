/*
 * Update screen that downloads and installs a new APK. onCreate shows the version from arg1 and
 * the notes from arg2, then binds DownloadServise with the URL from arg0 and the app name. Once
 * connected, a ProgressListener drives the bar and the "n/100" text, and at 100 the saved file is
 * handed to the system installer. onDestroy unbinds, and a bar item click opens the URL through
 * IntentUtil instead.
 */
package modulebase.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.IntentUtil;
import app.util.Logger;
import app.base.ActionBarBaseActivity;

import com.jalvalio.downsys.DownloadTaskInfo;
import com.jalvalio.downsys.Downloader;

import java.io.File;

import modulebase.service.DownloadServise;

import com.lorleren.pat.R;

// 应用升级页面
public class MBaseAppUpdateActivity extends ActionBarBaseActivity {
    private ProgressBar progressBar;
    private TextView progressText;
    private String apkUrl;
    private DownloadConnection serviceConnection;
    private DownloadTaskInfo downloadInfo;

    class DownloadConnection implements ServiceConnection {

        private DownloadServise service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds because DownloadServise.onBind returns its own DownloadBinder.
            service = ((DownloadServise.DownloadBinder) binder).getService();
            service.setOnProgressListener(new ProgressListener());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * 下载进度回调
     */
    class ProgressListener implements Downloader.OnProgressListener {

        @Override
        public void onProgress(DownloadTaskInfo taskInfo, float progress, int position) {
            // The cast truncates, so 99.9 shows as 99, and only a value of 100 or more counts as
            // complete.
            int pro = (int) progress;
            Logger.log("进度:" + pro + " progress:" + progress);
            progressBar.setProgress(pro);
            progressText.setText(pro + "/100");
            // A null downloadInfo keeps repeated 100 callbacks from starting a second install
            // while one is pending; installApk clears it again after launching the installer.
            if (pro == 100 && downloadInfo == null) {
                onDownloadComplete(taskInfo);
            }
        }
    }

    /**
     * 下載完成
     */
    private void onDownloadComplete(DownloadTaskInfo info) {
        downloadInfo = info;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            installApk();
        } else {
            installApk();
        }
    }

    /**
     * 安装软件
     */
    private void installApk() {
        // The APK path is the task's savePath joined with its fileName.
        String path = new File(downloadInfo.savePath, downloadInfo.fileName).getPath();
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置新的任务
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 a FileProvider content URI is used, with read permission granted to
            // the installer; getUriForFile needs a provider declared with the package name as its
            // authority.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(path);
            uri = FileProvider.getUriForFile(this.getApplicationContext(), this.getPackageName(), file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions take a plain file URI built from the same path.
            uri = Uri.parse("file://" + path);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        Logger.logWithTag("安装", uri.toString());
        startActivity(intent);// 跳转到安装页面
        downloadInfo = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_app_update);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "更新下载");
        apkUrl = getStringExtra("arg0");
        String versions = getStringExtra("arg1");
        String msg = getStringExtra("arg2");

        TextView versionsTv = (TextView) findViewById(R.id.update_versions_tv);
        progressBar = (ProgressBar) findViewById(R.id.update_pb);
        TextView msgTv = (TextView) findViewById(R.id.update_msg_tv);
        progressText = (TextView) findViewById(R.id.update_progress_tv);
        findViewById(R.id.update_other_tv).setOnClickListener(this);

        versionsTv.setText("新版本：" + versions);
        msgTv.setText(msg);
        progressBar.setMax(100);
        // Starting at 1 shows a sliver of the bar before the first progress callback arrives.
        progressBar.setProgress(1);
        startDownload();
    }

    private void startDownload() {
        serviceConnection = new DownloadConnection();
        String appName = getString(R.string.app_name);
        // The app name becomes the service's arg1, which the service uses as the download
        // description.
        DownloadServise.bindDownload(this, serviceConnection, apkUrl, appName);
    }

    @Override
    protected void onDestroy() {
        DownloadServise.unbindDownload(this, serviceConnection);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onBarItemClick(int id) {
        // Any bar item id opens apkUrl through IntentUtil, whatever item was clicked.
        IntentUtil.openUrl(apkUrl);
    }
}
