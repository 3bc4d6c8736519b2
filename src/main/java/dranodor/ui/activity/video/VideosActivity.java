/*
 * Lists local videos in a four-column grid and lets the user scan storage for more. initData loads
 * the list through LocalVideoReader and toggles the empty-state image. A tap goes through
 * VideoItemClickListener to openVideo, which opens LoadingVideoActivity for that item. The scan
 * bar item shows a VideoMorePopup whose callback starts a FileScanThread over fixed folders or the
 * whole external storage. The thread posts message 1, which requests permissions on the found
 * paths, and onChooserCancel posts message 2, which reloads the list.
 */
package dranodor.ui.activity.video;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.VideoData;

import dranodor.ui.view.video.VideoMorePopup;

import app.base.ActionBarBaseActivity;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.Logger;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.video.LocalVideoReader;
import video.list.VideoAdapter;
import common.decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideosActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;
    private VideoMorePopup scanDialog;
    private VideoAdapter adapter;
    private ArrayList<VideoData> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_video, true);
        setDarkBarStyle();
        setBarText(1, "添加视频");
        recyclerView = (RecyclerView) findViewById(ViewIds.rv);
        findViewById(ViewIds.video_scan_tv).setOnClickListener(this);
        initData();
        adapter = new VideoAdapter(videos, getResources(), this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        adapter.setOnVideoClickListener(new VideoItemClickListener(this));
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroy, so onBack can close this screen for as
        // long as it exists.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        videos = LocalVideoReader.getInstance().loadVideos(this);
        // The empty-state image is visible only when the reader returned no videos.
        findViewById(ViewIds.video_empty_iv).setVisibility(videos.size() == 0 ? View.VISIBLE : View.GONE);
        refreshList();
    }

    /**
     * Shows the list that initData just loaded. On the first load the adapter does not exist yet;
     * onCreate builds it from that list right after.
     */
    private void refreshList() {
        if (adapter == null) {
            return;
        }
        // A new adapter and click listener are built around the current videos list and swapped
        // into the RecyclerView.
        adapter = new VideoAdapter(videos, getResources(), this);
        adapter.setOnVideoClickListener(new VideoItemClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onBarItemClick(int flag) {
        if (flag == ViewIds.video_scan_tv) {
            if (this.scanDialog == null) {
                scanDialog = new VideoMorePopup(this);
                scanDialog.setCallback(this);
            }
            scanDialog.show(Gravity.BOTTOM);
        }
    }

    /**
     * position indexes videos, the list the adapter was built from; a position out of range throws
     * from ArrayList.get.
     */
    public void openVideo(int position) {
        IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, videos.get(position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData videoData) {
        finish();
    }

    @Override
    protected void onDestroy() {
        cancelChooser();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lists video files off the main thread, stores the matches in scannedPaths, and hands control
     * back to the main thread with message 1.
     */
    class FileScanThread extends Thread {
        private File[] dirs;

        public FileScanThread(File... dir) {
            this.dirs = dir;
            getHandler();
        }

        @Override
        public void run() {
            List<String> videos = FileUtils.listVideoFiles(dirs);
            // Copied into an array that the main thread reads in onMessage case 1.
            scannedPaths = new String[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                scannedPaths[i] = videos.get(i);
            }
            // With nothing found, message 1 is delayed by 1000 ms before the loader is hidden;
            // with at least one match, it is sent at once with 0 delay.
            int delay = 0;
            if (scannedPaths.length == 0) {
                delay = 1000;
            }
            getHandler().sendEmptyMessageDelayed(1, delay);
        }
    }

    /**
     * Written by the scan thread and read on the main thread in onMessage; null until the first
     * scan finishes.
     */
    String[] scannedPaths;

    @Override
    protected void onChooserCancel() {
        Logger.logWithTag("扫描", "扫描完成");
        getHandler().sendEmptyMessage(2);
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 2:
                hideLoading();
                initData();
                break;
            case 1:
                // If no paths were found, only the loader is hidden. Otherwise the paths go to
                // requestPermissions, and the loader stays up until message 2 arrives.
                if (scannedPaths == null || scannedPaths.length == 0) {
                    hideLoading();
                } else {
                    requestPermissions(scannedPaths);
                }
                break;
        }
    }

    @Override
    protected void onFileResult(String filePath, Uri data, int mode) {
        Logger.logWithTag("扫描", "path:" + filePath + " uri:" + data + " size:" + mode);
    }

    @Override
    public void onCallback(int requestId, int type, Object data) {
        switch (type) {
            case 1:   //微信qq
                showLoading();
                String rootDir = Environment.getExternalStorageDirectory().toString();
                String qqPath = rootDir + "/tencent/QQfile_recv";
                String wechatPath = rootDir + "/tencent/micromsg/WeiXin";
                new FileScanThread(new File(qqPath), new File(wechatPath)).start();
                break;
            case 2:  //全局
                showLoading();
                rootDir = Environment.getExternalStorageDirectory().toString();
                new FileScanThread(new File(rootDir)).start();
                break;
        }
    }
}
